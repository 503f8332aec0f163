/*
 * Draws a filled pie sector whose sweep follows a percent set from outside. setPercent clamps the
 * value and asks for a redraw, and onDraw fits the circle inside the padded bounds.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fendelix.lite.R

/**
 * A pie sector that fills the given percent of a circle, clockwise from 12 o'clock.
 */
class SectorProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.bindings_accent)
    }
    private val oval = RectF()
    private var percent = 0f

    fun setPercent(percent: Float) {
        // Clamped to 0..100, e.g. 130 draws a full circle and -5 draws nothing.
        this.percent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        // A start of -90 degrees is 12 o'clock, and each percent sweeps 3.6 degrees, so 25 sweeps
        // 90. Passing true for the centre draws a wedge rather than a bare arc.
        canvas.drawArc(oval, -90f, percent * 3.6f, true, paint)
    }
}
