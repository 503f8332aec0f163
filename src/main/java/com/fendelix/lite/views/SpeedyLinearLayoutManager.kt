package com.fendelix.lite.views

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            //This controls the direction in which smoothScroll looks for your view
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Takes the direction from this layout manager, so it follows its orientation and
                // reverse layout.
                return this@SpeedyLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            //This millisecondPerInch controls the speed that `recyclerView` scrolls by
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel. At 480 dpi, 6 / 480 = 0.0125 ms per pixel, so a 1000 px
                // scroll takes about 12.5 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }

        // Set the target before the scroll starts.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object {

        //This controls the speed of recyclerView's scrolling
        private const val MILLISECONDS_PER_INCH = 6.0f
    }
}
