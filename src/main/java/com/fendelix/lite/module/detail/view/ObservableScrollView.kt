/*
 * Reports whether the scroll position is at the bottom, at the top, or in between, by checking the
 * last child's bottom edge against the visible area. A listener is notified on every scroll
 * change, before the base class handles it.
 */
package com.fendelix.lite.module.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ObservableScrollView : NestedScrollView {

    /**
     * Optional; when null, scroll changes are still passed to the base class with no notification.
     */
    var onScrollListener: OnScrollListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val childView = getChildAt(childCount - 1)
        // Example: child bottom 2000, height 800, scrollY 1200 gives diff 0, so the bottom is
        // reached.
        val diff: Int = childView.bottom - (height + scrollY)
        // Bottom is checked first, so content no taller than the view (diff 0 at scrollY 0)
        // reports bottom, not top.
        if (diff == 0) {
            onScrollListener?.onScrollBottom()
        } else if (scrollY == 0) {
            onScrollListener?.onScrollTop()
        } else {
            onScrollListener?.onScrollMiddle()
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }


    interface OnScrollListener {
        fun onScrollTop()

        fun onScrollMiddle()

        /**
         * Has an empty default, so listeners that only care about top and middle can skip it.
         */
        fun onScrollBottom() {}
    }
}
