/*
 * Tracks the last popup built so that prepare can close it before another opens. Builder collects
 * options, and asCustom applies them to a popup the caller made. It anchors the popup, sets its
 * elevation, wires back-key dismissal and records it as current. asCustom does not show the popup;
 * callers show the returned one themselves.
 */
package popup

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.lxj.xpopup.core.AttachPopupView

/**
 * Builds the app's attach popups (XPopup style) next to a view; only one is open at a time.
 */
object PopupHelper {
    /**
     * Set only by asCustom and cleared only by prepare. A popup dismissed some other way stays
     * referenced here until the next prepare.
     */
    private var current: AttachPopupView? = null

    /** Closes the popup still open before a new one is built for [view]. */
    fun prepare(view: View) {
        current?.dismiss()
        current = null
    }

    class Builder(private val context: Context) {
        private var cancelable = true
        private var hasShadow = true
        private var anchor: View? = null

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setHasShadow(hasShadow: Boolean) = apply { this.hasShadow = hasShadow }

        fun atView(view: View) = apply { anchor = view }

        /** A cancelable popup closes on the back key; one with a shadow is raised above the screen. */
        fun asCustom(popup: AttachPopupView): AttachPopupView {
            anchor?.let { popup.atView(it) }
            // Elevation is 8 dp in pixels, so density 3 gives 24 px; without a shadow it is 0.
            popup.elevation = if (hasShadow) 8 * context.resources.displayMetrics.density else 0f
            if (cancelable) {
                popup.isFocusableInTouchMode = true
                // Returns true, and dismisses, only for the back key's release; every other key
                // returns false and passes on.
                popup.setOnKeyListener { _, keyCode, event ->
                    (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) popup.dismiss() }
                }
                // Focus is requested on a later main-loop pass, once the popup is in place,
                // because the key listener only hears keys while the popup has focus.
                popup.post { popup.requestFocus() }
            }
            current = popup
            return popup
        }
    }
}
