/*
 * Shows a countdown as a ProgressBar whose progress falls linearly from 1000 to 0 over 12 seconds
 * and then runs a callback. Starting a new countdown cancels any running one first. Detaching from
 * the window also cancels it, so a countdown never outlives the view.
 */
package com.fendelix.lite.module.faceu.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

class CountDownLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    /**
     * The listeners are removed before cancel because ValueAnimator.cancel also fires
     * onAnimationEnd. Without that step, cancelling would run the last onEnd.
     */
    fun cancelAnimation() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun startCountDown(onEnd: () -> Unit) {
        cancelAnimation()
        val valueAnimator = ValueAnimator.ofInt(1000, 0)
        valueAnimator.interpolator = LinearInterpolator()
        // With the linear interpolator, progress is 500 after 6 s and 250 after 9 s.
        valueAnimator.duration = 1000 * 12L
        valueAnimator.addUpdateListener {
            setProgress(it.animatedValue as Int)
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator = valueAnimator
        valueAnimator.start()
    }
}
