/*
 * Lets a small video window be dragged inside its parent while taps still count as clicks.
 * onInterceptTouchEvent watches gestures aimed at the children and takes them over once movement
 * passes the touch slop. onTouchEvent then moves the view by each step's delta and keeps it within
 * the parent's bounds.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * The small video window of a call: the user drags it anywhere inside its parent; a tap still
 * reaches its click listener.
 */
class DragVideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Records the down point and returns true only once a move goes beyond the slop, so children
     * still receive taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = dragging ||
                Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once past the slop, the flag stays set for the rest of the gesture, so later
                // small moves still drag.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    val parent = parent as? View ?: return true
                    // Clamped to the parent, e.g. a parent 1080 wide and a view 300 wide allow x
                    // from 0 to 780; a view wider than its parent stays at 0.
                    x = (x + dx).coerceIn(0f, (parent.width - width).toFloat().coerceAtLeast(0f))
                    y = (y + dy).coerceIn(0f, (parent.height - height).toFloat().coerceAtLeast(0f))
                    // The origin moves to the current point, so each move applies only its own
                    // delta.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            // A gesture that never passed the slop counts as a tap and reaches the click listener.
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }
}
