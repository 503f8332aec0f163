/*
 * Forwards a click to onViewClick only when isNotDoubleClick() holds and the view is non-null.
 */
package im.listener

import android.view.View
import listener.ClickListener
import app.chat3.isNotDoubleClick

/**
 * 避免控件重复点击
 */
interface ViewClickListener : ClickListener {
    override fun onClick(v: View?) {
        if (isNotDoubleClick() && v != null) {
            onViewClick(v)
        }
    }

    fun onViewClick(v: View)
}
