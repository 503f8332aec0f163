/*
 * Draws circles that grow from the view's center and fade as they grow. start() arms a timer. Each
 * onDraw adds a circle once spawnInterval ms have passed, draws every live circle at a radius and
 * alpha set by its age, drops circles older than duration and invalidates again, so frames keep
 * coming until stop(). The callback fires once, on the first frame more than duration ms after
 * start.
 */
package com.fendelix.lite.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import util.ResourceUtils

class CircleScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
	private var startTime = 0L
	private var lastPointTime = 0L
	private var minRadius = ResourceUtils.dpToPx(36f)
	private val paint = Paint()
	private val circleTimes = mutableListOf<Long>()
	private var callback: FinishCallback? = null

	private var duration = 3000

	private var spawnInterval = 1300

	private var startAlpha = 0f

	private var endAlpha = 0.2f

	init {
		paint.color = Color.TRANSPARENT
	}

	override fun onDraw(canvas: Canvas) {
		if (startTime <= 0) {
			circleTimes.clear()
			return
		}
		val width = width
		val height = height
		val maxRadius = (width / 2 + 100)
		val centerX = width / 2
		val centerY = height / 2
		val currentTime = System.currentTimeMillis()

		if (currentTime - lastPointTime > spawnInterval) {
			lastPointTime = currentTime
			circleTimes.add(currentTime)
		}

		if (currentTime - startTime > duration) {
			callback?.onFinish()
			callback = null
		}

		val removes = ArrayList<Long>()
		circleTimes.forEach {
			val elapsed = currentTime - it
			if (elapsed > duration) {
				removes.add(it)
				return@forEach
			}
			// alpha moves from endAlpha toward startAlpha as the circle grows
			val alp = (startAlpha - endAlpha) * elapsed / duration + endAlpha
			paint.alpha = (alp * 255f).toInt()
			canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), ((maxRadius - minRadius) * elapsed / duration + minRadius).toFloat(), paint)
		}
		circleTimes.removeAll(removes)
		invalidate()
	}

	fun start() {
		startTime = System.currentTimeMillis()
		// A very old last spawn time makes the first onDraw add a circle at once.
		lastPointTime = Int.MIN_VALUE.toLong()
		postInvalidate()
	}

	fun stop() {
		startTime = -1L
	}

	fun setCallback(callback: FinishCallback?) {
		this.callback = callback
	}

	interface FinishCallback {
		fun onFinish()
	}
}
