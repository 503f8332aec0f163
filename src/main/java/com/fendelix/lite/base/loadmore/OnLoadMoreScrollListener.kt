/*
 * Calls onLoadMore when a scroll comes to rest with the list's last row in view. For staggered
 * grids only, onScrolled records the last fully visible position in each span. Once the state
 * turns idle, onScrollStateChanged checks that record through canTriggerLoadMore.
 */
package com.fendelix.lite.base.loadmore

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class OnLoadMoreScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Stays null until the first scroll on a staggered grid, so no load fires before one.
     */
    private var intos: IntArray? = null

    abstract fun onLoadMore(recyclerView: RecyclerView)

    fun canTriggerLoadMore(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        val isStaggered = layoutManager is StaggeredGridLayoutManager
        if (isStaggered) {
            val lastChild = recyclerView.getChildAt(recyclerView.childCount - 1)
            if (lastChild == null) {
                return false
            }
            val position = recyclerView.getChildLayoutPosition(lastChild)
            // Holds when the space from the child's top to the list's bottom is at least the
            // child's height. Only the first two spans' recorded positions are compared.
            val hasToBottom = recyclerView.bottom - lastChild.top >= lastChild.measuredHeight
            return ((intos != null && intos!![0] == position)
                    || (intos != null && intos!!.size > 1 && intos!![1] == position)) && hasToBottom
        } else {
            val lastChild = recyclerView.getChildAt(recyclerView.childCount - 1)
            val position = recyclerView.getChildLayoutPosition(lastChild)
            // With the wrapper adapter the last row is the footer. For example, 10 data items give
            // an itemCount of 12, so this fires when the last child is at position 11.
            return layoutManager!!.itemCount - 1 == position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager!!
        // With no laid-out children there is no last child to check.
        if (layoutManager.childCount <= 0) {
            return
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (canTriggerLoadMore(recyclerView)) {
                onLoadMore(recyclerView)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager

        if (layoutManager is StaggeredGridLayoutManager) {
            intos =
                layoutManager.findLastCompletelyVisibleItemPositions(null)
        }
    }
}
