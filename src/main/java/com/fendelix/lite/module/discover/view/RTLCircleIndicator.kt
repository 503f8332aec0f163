/*
 * Draws CircleIndicator's dots unchanged, or under a horizontal mirror when the layout is
 * right-to-left.
 */
package com.fendelix.lite.module.discover.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.youth.banner.indicator.CircleIndicator

/** The banner's dots, mirrored in right-to-left layouts so the first page's dot is on the right. */
class RTLCircleIndicator(context: Context) : CircleIndicator(context) {
    override fun onDraw(canvas: Canvas) {
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            canvas.save()
            // Flipping x about the view's centre keeps the dots within bounds; save and restore
            // limit the flip to this draw.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
