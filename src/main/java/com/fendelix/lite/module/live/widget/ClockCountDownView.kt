/*
 * Shows a countdown number that pops in and fades out within a one-second cycle, plus a show/hide
 * transition for the whole view. setCountDown writes the number and replays a single cached
 * AnimatorSet on the text, which is built lazily on first use and then reused. Each setCountDown
 * call restarts that pulse from its beginning. setVisible scales and fades the container in, or
 * hides it and cancels the cached set.
 */
package com.fendelix.lite.module.live.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.util.ViewAnimations
import com.fendelix.lite.databinding.ViewAlarmBinding

class ClockCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ViewAlarmBinding.inflate(LayoutInflater.from(context), this, true)
    private var animatorSet: AnimatorSet? = null

    private val cycleDuration = 1000L
    private var animDuration = 300

    private fun playAnimation() {
        if (animatorSet == null) {
            val enterAnim: AnimatorSet = ViewAnimations.playAllTogether(
                ViewAnimations.scaleAnimator(
                    binding.tvCountDown,
                    animDuration,
                    OvershootInterpolator(),
                    null,
                    0.4f,
                    1f
                ),
                ViewAnimations.fadeAnimator(
                    binding.tvCountDown, animDuration, OvershootInterpolator(), null, 0.8f, 1f
                )
            )
            val exitAnim: AnimatorSet = ViewAnimations.playAllTogether(
                ViewAnimations.scaleAnimator(
                    binding.tvCountDown, animDuration, OvershootInterpolator(), null, 1f, 2f
                ),
                ViewAnimations.fadeAnimator(
                    binding.tvCountDown, animDuration, OvershootInterpolator(), null, 1f, 0.3f, 0f
                )
            )
            // Delays the exit so both phases fit in one cycle: 1000 - 300*2 = 400 ms. The enter
            // phase runs from 0 to 300 ms and the exit from 400 to 700 ms, so the number holds
            // still in between.
            exitAnim.startDelay = cycleDuration - animDuration * 2
            animatorSet = ViewAnimations.playAllTogether(enterAnim, exitAnim)
        }
        // Cancelling first makes a repeat call restart the pulse from the start instead of leaving
        // the set mid-run.
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
        animatorSet?.start()
    }

    fun setVisible(visible: Boolean) {
        if (visible && visibility != VISIBLE) {
            // Alpha is zeroed before the view becomes visible so it doesn't flash at full opacity
            // before the fade-in starts. This branch only runs when the view was not already
            // visible, so repeated true calls don't replay the transition.
            alpha = 0f
            visibility = VISIBLE
            ViewAnimations.playAllTogether(
                ViewAnimations.scaleAnimator(
                    this, animDuration, AccelerateDecelerateInterpolator(), null, 0f, 1f
                ), ViewAnimations.fadeAnimator(
                    this, animDuration, AccelerateDecelerateInterpolator(), null, 0f, 1f
                ), ViewAnimations.scaleAnimator(
                    binding.tvCountDown, animDuration, OvershootInterpolator(), null, 0f, 1f
                )
            ).start()
        } else if (!visible) {
            // Hiding cancels only the cached countdown set; the show transition above is not kept
            // in a field, so it is not cancelled here.
            visibility = GONE
            cancelAnimation()
        }
    }

    fun setCountDown(countDown: Long) {
        binding.tvCountDown.text = countDown.toString()
        playAnimation()
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }
}
