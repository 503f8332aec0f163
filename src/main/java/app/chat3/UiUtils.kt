/*
 * Small UI helpers for toasts, dp-to-pixel conversion and one click throttle shared by all
 * callers.
 */
package app.chat3

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * This is a single top-level value, so double-click checks on different views throttle each other.
 */
private var lastClickTime : Long = 0L

/**
 * Returns true when called again within [interval] milliseconds of the last accepted call.
 */
fun checkInterval(interval : Int) : Boolean {
    // Only an accepted call moves lastClickTime. With a 500 ms interval, calls at 0, 300 and 600
    // ms return false, true and false.
    if (System.currentTimeMillis() - lastClickTime > interval) {
        lastClickTime = System.currentTimeMillis()
        return false
    }
    return true
}

fun showToast (context: Context?, resId: Int) {
    if (context != null) {
        val string = context.getString(resId)
        // Resources that resolve to an empty string show no toast.
        if (string.isNotEmpty()) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }
    }
}

fun Fragment.showFragmentToast (toast: String?) {
    if (!toast.isNullOrEmpty()) {
        context?.let { Toast.makeText(it, toast, Toast.LENGTH_SHORT).show() }
    }
}

fun dpToPx(dp: Int): Int {
    // Uses the system display metrics and truncates the result, so 10 dp at density 2.75 gives 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun isNotDoubleClick(): Boolean {
    return !isDoubleClick()
}

fun isDoubleClick(): Boolean {
    return checkInterval(500)
}
