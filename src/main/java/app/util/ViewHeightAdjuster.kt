/*
 * Adds a global layout listener to the first child of the activity's content frame. On each layout
 * it measures the visible window frame and sets the child's height only when that visible height
 * has changed.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.widget.FrameLayout

/**
 * Keeps the content view as tall as the part of the window the soft keyboard leaves visible, so a
 * full-screen page (e.g. a WebView) can scroll its focused input into view.
 */
object ViewHeightAdjuster {
    fun assistActivity(activity: Activity?) {
        // A null activity or an empty content frame returns without adding any listener.
        val content = activity?.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child = content.getChildAt(0) ?: return
        // Captured by the listener and kept across layouts; starting at 0 makes the first layout
        // always apply a height.
        var usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            child.getWindowVisibleDisplayFrame(r)
            val usableHeight = r.bottom - r.top
            if (usableHeight != usableHeightPrevious) {
                val fullHeight = child.rootView.height
                // More than a quarter of the screen hidden means the keyboard is up.
                child.layoutParams.height = if (fullHeight - usableHeight > fullHeight / 4) usableHeight else fullHeight
                child.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
