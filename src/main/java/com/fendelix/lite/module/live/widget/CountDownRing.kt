/*
 * Draws a ring that shrinks while a timed countdown runs, redrawing itself every frame and calling
 * a stop listener once the duration is used up. start records the duration and the start time.
 * draw derives the arc from elapsed wall-clock time, and when time is up it resets both fields,
 * which stops further drawing.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import util.ResourceUtils

class CountDownRing @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var strokeWidth = ResourceUtils.dpToPx(2f)
    private var startTimeMs = 0L
    private var durationMs = 0L
    private var stopListener: StopListener? = null

    var paint: Paint = Paint()

    init {
        // Rotating the view by -90° moves the arc's 0° starting point from the right edge to the
        // top.
        rotation = -90f
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#99FFFFFF")
        paint.strokeWidth = strokeWidth.toFloat()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (durationMs > 0) {
            val width: Int = getWidth()
            val height: Int = getHeight()
            val timeMs = System.currentTimeMillis() - startTimeMs
            // This is the elapsed share of a full turn. With a 3000 ms duration and 750 ms
            // elapsed, angle is 90 and the sweep drawn below is 270°.
            val angle = (360 * timeMs / durationMs).toInt()
            // Insets the oval by half the stroke width so the stroke stays inside the view bounds.
            val max: Int = strokeWidth / 2
            canvas.drawArc(
                RectF(
                    max.toFloat(),
                    max.toFloat(),
                    (width - max).toFloat(),
                    (height - max).toFloat()
                ), 0f, (360 - angle).toFloat(), false, paint
            )
            if (timeMs >= durationMs) {
                durationMs = 0
                startTimeMs = 0
                stopListener?.onStop()
                return
            }
            // Requests another frame while time remains, which is what keeps the ring animating.
            invalidate()
        }
    }

    fun start(duration: Long, listener: StopListener?) {
        // A new start call replaces any running countdown and its listener.
        durationMs = duration
        stopListener = listener
        startTimeMs = System.currentTimeMillis()
        postInvalidate()
    }

    interface StopListener {
        fun onStop()
    }

}
