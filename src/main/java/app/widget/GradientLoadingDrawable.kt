/*
 * A left-to-right two-color gradient drawable that can pulse between its start and end resource
 * colors. The init block sets the static gradient. startAnimation lazily builds one infinite
 * ValueAnimator whose updates call updateColors, which writes new colors into the drawable.
 * stopAnimation cancels and discards the animator, so the next start builds a fresh one.
 */
package app.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import util.ResourceUtils
import com.fendelix.lite.R

/**
 * 梯度的渐变
 */
class GradientLoadingDrawable : GradientDrawable() {
    private var animator: ValueAnimator? = null

    init {
        val light = ResourceUtils.getColor(R.color.color_gradient_start)
        val dark = ResourceUtils.getColor(R.color.color_gradient_end)
        val colors = intArrayOf(light, dark)
        this.orientation = Orientation.LEFT_RIGHT
        this.colors = colors
        this.cornerRadius = ResourceUtils.dpToPx(0.0f).toFloat()
    }

    fun startAnimation() {
        if (animator == null) {
            val and = ResourceUtils.getColor(R.color.color_gradient_start)
            val end = ResourceUtils.getColor(R.color.color_gradient_end)
            val colors = intArrayOf(and, end)
            // Runs from 0 to 2 over 3600 ms and repeats forever. updateColors treats 0 to 1 as the
            // forward leg and 1 to 2 as the way back, at 1800 ms each.
            animator = ValueAnimator.ofFloat(0.0f, 2.0f)
                .setDuration(3600).apply {
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val evaluator = ArgbEvaluator()
                        updateColors(evaluator!!, colors!!, it!!)
                    }
                }
        }
        animator?.also {
            if (!it.isStarted || !it.isRunning) {
                it.start()
            }
        }
    }

    fun updateColors(
        evaluator: ArgbEvaluator,
        colors: IntArray,
        animation: ValueAnimator
    ) {
        val value = (animation.animatedValue) as Float
        val newColors = IntArray(2)
        // For example, value 1.5 gives newValue 0.5, halfway from the end color back to the start
        // color, while value 0.25 is a quarter of the way from start to end. Both stops get the
        // same color.
        if (value > 1) {
            val newValue = value - 1.0f
            newColors[0] = evaluator.evaluate(newValue, colors[1], colors[0]) as Int
            newColors[1] = evaluator.evaluate(newValue, colors[1], colors[0]) as Int
        } else {
            newColors[0] = evaluator.evaluate(value, colors[0], colors[1]) as Int
            newColors[1] = evaluator.evaluate(value, colors[0], colors[1]) as Int
        }
        this.colors = newColors
    }

    fun stopAnimation() {
        animator?.also {
            it.cancel()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }
        this.animator = null
    }
}
