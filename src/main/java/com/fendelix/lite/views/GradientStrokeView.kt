/*
 * Draws a rounded-rectangle outline stroked with a horizontal three-color gradient. onDraw builds
 * the gradient shader lazily from the current width and caches it. setColors clears the cache so
 * the next draw rebuilds it, and setStyle changes the stroke width and corner radius.
 */
package com.fendelix.lite.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import util.ResourceUtils

class GradientStrokeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private val paint = Paint().apply {
		isAntiAlias = true
	}
	private val rect = RectF()
	/**
	 * Rebuilt only when null, so the gradient keeps the width it had at the first draw after
	 * creation or setColors.
	 */
	private var gradient: LinearGradient? = null

	private var strokeWidth = ResourceUtils.dpToPx(1f)
	private var cornerRadius = 0f

	private var colors = Triple(
		0xfffdbc02.toInt(),
		0xffad2fb5.toInt(),
		0xff02bdfd.toInt()
	)

	override fun onDraw(canvas: Canvas) {
		val currentWidth = width
		val currentHeight = height
		if (gradient == null) {
			gradient = LinearGradient(
				0f,
				0f,
				currentWidth.toFloat(),
				0f,
				intArrayOf(colors.first, colors.second, colors.third),
				null,
				Shader.TileMode.REPEAT
			)
			paint.setShader(gradient)
		}

		// 计算矩形的位置和尺寸
		val left = (0 + strokeWidth / 2).toFloat()
		val top = (0 + strokeWidth / 2).toFloat()
		val right = (currentWidth - strokeWidth / 2).toFloat()
		val bottom = (currentHeight - strokeWidth / 2).toFloat()
		rect.set(left, top, right, bottom)
		// A zero radius means a pill shape: 40 px of height gives a radius of 20. Calling setStyle
		// with radius 0 brings this back on the next draw.
		if (cornerRadius == 0f) cornerRadius = currentHeight / 2f
		// 设置画笔属性
		paint.setStyle(Paint.Style.STROKE)
		paint.setStrokeWidth(strokeWidth.toFloat())

		// 绘制圆角矩形
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
	}

	// 设置颜色方法
	fun setColors(colors: Triple<Int, Int, Int>) {
		this.colors = colors
		gradient = null
		invalidate() // 触发重绘
	}

	// 设置样式方法
	fun setStyle(strokeWidth: Int, cornerRadius: Int) {
		this.strokeWidth = strokeWidth
		this.cornerRadius = cornerRadius.toFloat()
		invalidate() // 触发重绘
	}
}
