/*
 * Builds toasts around custom inflated layouts, and every builder ends in createToast, which puts
 * the layout, gravity, offsets and duration on a new Toast. Text toasts are centred. Icon toasts
 * sit at the top, span the screen minus a margin, and have their window parameters rewritten
 * through reflection. The make methods return the toast unshown, while the showShort, showLong and
 * showMessage overloads accept null input and end in show, which builds and shows a centred text
 * toast at once.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.bootstrap.AppBootstrap
import com.makeramen.roundedimageview.RoundedImageView
import util.ActivityUtils
import util.ResourceUtils.dpToPx

/**
 * Централизованный хелпер для тостов.
 * Позволяет создавать как текстовые, так и иконковые тосты.
 */
object ToastHelper {

    /**
     * Вспомогательный метод для получения приватных полей через рефлексию.
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private fun Any.getPrivateField(fieldName: String): Any {
        // Looks only at fields declared on the receiver's own runtime class, not its superclasses,
        // and unlocks the field before reading it; an unknown name throws NoSuchFieldException.
        val field = this.javaClass.getDeclaredField(fieldName)
        field.isAccessible = true
        return field.get(this)
    }

    /**
     * Применяет кастомную анимацию и позиционирует окно тоста.
     */
    private fun styleToastWindow(toast: Toast) {
        // Reaches the toast's inner window parameters through two private fields; if either lookup
        // fails, the exception is caught and the toast keeps its default window settings.
        try {
            val mTN = toast.getPrivateField("mTN")
            val mParams = mTN.getPrivateField("mParams")

            if (mParams is WindowManager.LayoutParams) {
                mParams.windowAnimations = R.style.ToastAnimation
                // Assigns the flags rather than adding to them, so any flags set earlier are
                // dropped; the window keeps the screen on and never takes focus.
                mParams.flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                mParams.width = -1 // MATCH_PARENT
                mParams.height = -2 // WRAP_CONTENT
            }
        } catch (e: Exception) {

        }
    }

    fun createToast(
        context: Context,
        view: View,
        gravity: Int,
        xOffset: Int,
        yOffset: Int,
        duration: Int
    ): Toast {
        return Toast(context).apply {
            this.view = view
            setGravity(gravity, xOffset, yOffset)
            this.duration = duration
        }
    }

    /**
     * Создает стандартный текстовый тост с кастомным layout.
     */
    fun makeTextToast(
        context: Context,
        message: String,
        gravity: Int,
        duration: Int
    ): Toast {
        // Inflated without a parent view; the message goes into the view with id tm, and the
        // offsets are always zero.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
        val textView = layout.findViewById<TextView>(R.id.tm)
        textView.text = message

        return createToast(context, layout, gravity, 0, 0, duration)
    }

    /**
     * Создает иконковый тост: с заголовком, текстом и изображением.
     */
    fun makeIconToast(
        context: Context,
        title: String?,
        message: String?,
        @DrawableRes iconRes: Int,
        duration: Int
    ): Toast {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_toast_style_1, null)

        // Установка изображения
        layout.findViewById<RoundedImageView>(R.id.iv_toast_icon).setImageResource(iconRes)

        // Установка заголовка
        layout.findViewById<TextView>(R.id.tv_toast_title).apply {
            // A null or empty title hides its view instead of leaving a blank line; the message
            // below follows the same rule.
            if (title.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }

        // Установка сообщения
        layout.findViewById<TextView>(R.id.tm).apply {
            if (message.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = message
            }
        }

        // Настройка ширины тоста
        layout.findViewById<ConstraintLayout>(R.id.cl_toast_root).apply {
            // The width becomes the screen width, read from the application context, minus
            // dpToPx(16f); for example, a 1080-pixel screen with a conversion result of 48 gives
            // 1032. The cast requires the root's layout parameters to be FrameLayout parameters.
            val params = layoutParams as FrameLayout.LayoutParams
            val marginMax = dpToPx(16f)
            val screenWidth = ActivityUtils.getScreenWidth(AppBootstrap.appContext)
            params.width = screenWidth - marginMax
            layoutParams = params
        }

        // Styling runs after the toast is built because it edits that instance's own window
        // parameters.
        return createToast(context, layout, Gravity.TOP, 0, 0, duration).apply {
            styleToastWindow(this)
        }
    }

    /**
     * Упрощенный метод для создания тоста из ресурсов строк.
     */
    fun makeToastFromResource(
        context: Context,
        @StringRes messageRes: Int,
        duration: Int
    ): Toast {
        val message = context.getString(messageRes)
        return makeTextToast(context, message, Gravity.CENTER, duration)
    }

    /**
     * A null context shows nothing; the resource is resolved with that context before reaching the
     * text overload.
     */
    fun showShort(context: Context?, @StringRes messageRes: Int) {
        context?.let { showShort(it, it.getString(messageRes)) }
    }

    fun showShort(context: Context?, message: CharSequence?) {
        show(context, message, Toast.LENGTH_SHORT)
    }

    fun showLong(context: Context?, @StringRes messageRes: Int) {
        context?.let { showLong(it, it.getString(messageRes)) }
    }

    fun showLong(context: Context?, message: CharSequence?) {
        show(context, message, Toast.LENGTH_LONG)
    }

    fun showMessage(context: Context?, message: CharSequence?) {
        showShort(context, message)
    }

    /**
     * A missing context or an empty message shows nothing.
     */
    private fun show(context: Context?, message: CharSequence?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        // The CharSequence is turned into a String, so any spans in it are lost.
        makeTextToast(context, message.toString(), Gravity.CENTER, duration).show()
    }

}
