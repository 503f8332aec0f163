/*
 * A RelativeLayout that plays concentric ripples behind its content. XML attributes set color,
 * stroke, radius, duration, count, scale and fill or stroke style. startAnim adds rippleCount
 * child circles centered in the layout and animates each one's scale from 1 to scale and its alpha
 * from 1 to 0. The circles start interval ms apart and repeat forever. stopAnim cancels the set
 * and removes those children. All circles draw with the one shared paint, so setRippleColor
 * reaches every ripple.
 */
package com.fendelix.lite.views

import android.content.Context
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.fendelix.lite.R

class RippleBackground : RelativeLayout {

	private var rippleColor = 0
	private var strokeWidth = 0f
	private var maxRadius = 0f
	private var duration = 0
	private var rippleCount = 0
	private var scale = 0f
	private var style = 0

	private val ripples = ArrayList<RippleView>()
	private var interval = 0
	private var paint: Paint? = null
	private var layoutParams: LayoutParams? = null

	/**
	 * Without attributes nothing is parsed and paint stays null, so startAnim returns without
	 * doing anything.
	 */
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		parseAttributes(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		parseAttributes(context, attrs)
	}

	private fun parseAttributes(context: Context, attrs: AttributeSet?) {
		if (isInEditMode) {
			return
		}
		if (attrs == null) {
			throw IllegalArgumentException("Attributes should be provided to this view,")
		}
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
		rippleColor = typedArray.getColor(
			R.styleable.RippleBackground_rb_color,
			resources.getColor(R.color.rb_default_color)
		)
		strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, resources.getDimension(R.dimen.rb_default_stroke_width))
		maxRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, resources.getDimension(R.dimen.rb_default_radius))
		duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION)
		rippleCount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_RIPPLE_COUNT)
		scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f)
		style = typedArray.getInt(R.styleable.RippleBackground_rb_type, DEFAULT_FILL_TYPE)
		typedArray.recycle()
		// Duration is split evenly among the ripples: 3000 ms over 6 gives starts 500 ms apart. An
		// rb_rippleAmount of 0 throws ArithmeticException here.
		interval = (duration / rippleCount).toInt()
		paint = Paint().apply {
			isAntiAlias = true
			// Fill style forces the stroke width to 0, which also changes the child size and drawn
			// radius computed from it.
			if (this@RippleBackground.style == DEFAULT_FILL_TYPE) {
				this@RippleBackground.strokeWidth = 0f
				setStyle(Paint.Style.FILL)
			} else {
				setStyle(Paint.Style.STROKE)
			}
			setColor(rippleColor)
		}
		// Each ripple child is a square with sides of 2*(maxRadius+strokeWidth): a 64 px radius
		// with a 2 px stroke gives 132 px.
		layoutParams = LayoutParams(((maxRadius + strokeWidth) * 2).toInt(), ((maxRadius + strokeWidth) * 2).toInt()).also {
			it.addRule(CENTER_IN_PARENT, TRUE)
		}
	}

	fun setRippleColor(color: Int) {
		rippleColor = color
		paint?.color = rippleColor
	}

	private var animatorSet: AnimatorSet? = null

	/** Starts rippleCount circles growing to scale and fading out, one every interval ms, repeating. */
	fun startAnim() {
		// The animatorSet check stops a second call from adding another batch of children. A null
		// paint means no attributes were parsed.
		if (animatorSet != null || paint == null) return
		val animators = ArrayList<Animator>()
		for (i in 0 until rippleCount) {
			val ripple = RippleView(context)
			addView(ripple, layoutParams)
			ripples.add(ripple)
			for ((prop, to) in listOf("scaleX" to scale, "scaleY" to scale, "alpha" to 0f)) {
				animators.add(ObjectAnimator.ofFloat(ripple, prop, 1f, to).apply {
					repeatCount = ValueAnimator.INFINITE
					startDelay = (i * interval).toLong()
					duration = this@RippleBackground.duration.toLong()
				})
			}
		}
		animatorSet = AnimatorSet().apply { playTogether(animators); start() }
	}

	fun stopAnim() {
		animatorSet?.cancel()
		animatorSet = null
		ripples.forEach { removeView(it) }
		ripples.clear()
	}

	inner class RippleView(context: Context) : View(context) {
		override fun onDraw(canvas: Canvas) {
			paint?.let {
				// The circle is drawn at the center of the child square. Its radius is reduced by
				// strokeWidth, so a stroked circle stays within the square.
				canvas.drawCircle(maxRadius + strokeWidth, maxRadius + strokeWidth, maxRadius - strokeWidth, it)
			}
		}
	}

	companion object {
		private const val DEFAULT_FILL_TYPE = 0
		private const val DEFAULT_RIPPLE_COUNT = 6
		private const val DEFAULT_DURATION = 3000
	}
}
