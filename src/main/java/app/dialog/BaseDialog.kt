/*
 * Wraps an AlertDialog around a base layout of a tappable shadow and a container that subclasses
 * fill through createContentView. Construction inflates the layout and wires the shadow; show then
 * adds the content, hooks dismissal, shows the dialog and makes its window full screen.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogBaseBinding

abstract class BaseDialog(val context: Context) {

    /**
     * The cancel flags are read once here, while the base class is still being constructed.
     */
    val dialog: AlertDialog = AlertDialog.Builder(this.context).create().apply {
        setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        setCancelable(isCancelable())
    }

    private val baseBinding = DataBindingUtil.inflate<DialogBaseBinding>(
        LayoutInflater.from(this.context),
        R.layout.dialog_base,
        null,
        false
    )

    init {
        baseBinding.shadow.setOnClickListener {
            // Tapping the shadow closes the dialog only if isCancelable() is true at the moment of
            // the tap.
            if (isCancelable()) dismissDialog()
        }
        dialog.setView(baseBinding.root)
    }

    fun dismissDialog() {
        // A dialog that is not showing is left alone, and any exception thrown by dismiss is
        // swallowed.
        try {
            if (isShowing()) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }


    protected abstract fun createContentView(
        inflater: LayoutInflater,
        container: FrameLayout
    ): View

    protected open fun isCanceledOnTouchOutside() = true

    protected open fun isCancelable() = true

    protected open fun applyFullScreenWindow(window: Window) {
        window.attributes = WindowManager.LayoutParams().apply {
            // copyFrom keeps the existing window attributes so that only width and height change.
            copyFrom(window.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Zero padding and a transparent background remove the default dialog inset and background
        // around the base layout.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun show(onDismiss: (() -> Unit)? = null) {
        baseBinding.container.addView(createContentView(LayoutInflater.from(context), baseBinding.container))

        dialog.setOnDismissListener {
            // The subclass hook runs before the caller's callback on every dismissal.
            onDismissed()
            onDismiss?.invoke()
        }
        dialog.show()
        // Window setup runs after show(), so it is applied to the window as shown.
        dialog.window?.let { window ->
            applyFullScreenWindow(window)
        }
    }

    open fun show2(callback: (() -> Unit)? = null) = showSafely(callback)

    protected open fun onDismissed() {}

    fun isShowing() = dialog.isShowing

    companion object {
        /**
         * Static for Java callers; it shows the dialog through show2 with no dismiss callback.
         */
        @JvmStatic
        fun show(dialog: BaseDialog) = dialog.show2()
    }
}
