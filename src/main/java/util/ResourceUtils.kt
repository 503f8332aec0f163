/*
 * Every member reads the context set by prepare, so any call made before prepare throws
 * UninitializedPropertyAccessException. The application context is kept so that no Activity is
 * held.
 */
package util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resources of the application context, given once by prepare.
 */
object ResourceUtils {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun prepare(context: Context) {
        // Falls back to the given context only when it has no application context.
        this.context = context.applicationContext ?: context
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getString(resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getString2(resId: Int): String = getString(resId)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    /**
     * The plural form is chosen from quantity.toInt(), while the Long itself is passed as the
     * format argument.
     */
    @JvmStatic
    fun getQuantityString(resId: Int, quantity: Long): String =
        context.resources.getQuantityString(resId, quantity.toInt(), quantity)

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getColorStateList(resId: Int): ColorStateList? = ContextCompat.getColorStateList(context, resId)

    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    /**
     * The !! turns a null drawable into a NullPointerException.
     */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!
}
