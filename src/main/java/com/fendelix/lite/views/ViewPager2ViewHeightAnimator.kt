/*
 * Keeps a ViewPager2's height equal to the measured height of its selected page. After
 * setViewPager registers the page callback, each selection calls updateHeightForPage. That method
 * finds the page's view through the layout manager of the pager's inner RecyclerView. It then
 * posts a task that measures the view at its current width with unbounded height and writes the
 * result into the pager's layout params when it differs.
 */
package com.fendelix.lite.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat2.Logger

/**
 * Resizes the ViewPager2 to the measured height of the selected page.
 */
class ViewPager2ViewHeightAnimator {

    /**
     * Pager whose callback is registered; while null, updateHeightForPage changes nothing.
     */
    private var viewPager: ViewPager2? = null
    // 监听ViewPager切换，重新计算当前View的高度
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateHeightForPage(position)
            Logger.d("ViewPager2ViewHeightAnimator", "onPageSelected")
        }
    }
    /**
     * Width is fixed to the view's current width and height is UNSPECIFIED, so the view reports
     * its full content height rather than the pager's current height.
     */
    private fun measureHeight(item: View): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(item.width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        item.measure(widthMeasureSpec, heightMeasureSpec)
        return item.measuredHeight
    }

   fun updateHeightForPage(index: Int): LinearLayoutManager? {
        getLinearLayoutManager()?.apply {
            findViewByPosition(index)?.apply {
                val item = this
                // Deferred through the page view's own queue, so measuring happens after the
                // selection callback instead of inside it.
                post {
                    // 调整ViewPager2高度以适应当前View
                    viewPager?.apply {
                        val height = measureHeight(item)
                        // Writing and relayout happen only on a change, so repeated selections of
                        // equal-height pages cause no extra layout pass.
                        if (layoutParams.height != height) {
                            layoutParams.height = height
                            Logger.d("ViewPager2ViewHeightAnimator", "recalculate: height=${layoutParams.height}")
                            requestLayout()
                        }
                    }
                }
            }
            // Returned even when no view is laid out at index (then nothing is resized); null
            // means no pager or no LinearLayoutManager was found.
            return this
        }
        return null
   }

    fun setViewPager(viewPager: ViewPager2?) {
        // Passing the same pager again is skipped, so the callback is never registered twice on
        // it.
        if (this.viewPager != viewPager) {
            this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
            this.viewPager = viewPager
            viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun getLinearLayoutManager(): LinearLayoutManager? {
        // Relies on the pager's first child being its RecyclerView.
        return (viewPager?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager
    }
}
