/*
 * A recharge prompt that counts down for a given time once it is shown. It shows a progress bar
 * and a remaining-seconds line, forwards taps on tvRecharge to the caller, and calls onEnd when
 * the countdown finishes. reset hides the prompt and stops the countdown without calling onEnd,
 * and detaching from the window runs reset.
 */
package com.fendelix.lite.module.live.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.databinding.LayoutMockCallRechargeBinding
import java.util.concurrent.TimeUnit

/**
 * mock call 充值提示
 */
class MockCallRechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutMockCallRechargeBinding
    /**
     * The running countdown, kept so that reset can stop it.
     */
    private var animator: ValueAnimator? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_mock_call_recharge,
            this,
            true
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun reset() {
        visibility = GONE
        // Listeners are removed before cancel because cancelling a ValueAnimator also delivers
        // onAnimationEnd, which would otherwise run onEnd for an aborted countdown.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun showWithCountdown(durationMillis: Long, onClick: () -> Unit, onEnd: (() -> Unit)?) {
        // A visible prompt ignores new requests. After a natural finish it stays visible, so only
        // reset allows another countdown.
        if (visibility == VISIBLE) return

        visibility = VISIBLE

        //点击
        binding.tvRecharge.setOnClickListener {
            onClick.invoke()
        }

        val totalMills = durationMillis
        //1000~0
        val animator = ValueAnimator.ofInt(1000, 0)
        // Linear timing makes each of the 1000 steps stand for an equal slice of durationMillis.
        animator.interpolator = LinearInterpolator()
        animator.duration = durationMillis
        animator.addUpdateListener { valueAnimation ->
            val animatedValue = valueAnimation.animatedValue as Int
            //倒计时
            binding.progressBar.progress = animatedValue
            //文案
            val remainSecond = TimeUnit.MILLISECONDS.toSeconds((totalMills * animatedValue / 1000f).toLong())
            // Remaining time is durationMillis scaled by value/1000 and truncated to whole
            // seconds. With 30000 ms and a value of 500 it shows 15; with a value of 33 (990 ms)
            // it already shows 0.
            binding.tvDesc.text =
                ResourceUtils.getFormattedString(R.string.mock_call_can_chat, remainSecond)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // This runs only when the countdown completes, because reset strips this listener
                // before cancelling.
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        this.animator = animator
        this.animator?.start()
    }
}
