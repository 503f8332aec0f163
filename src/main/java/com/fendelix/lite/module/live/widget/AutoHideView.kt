/*
 * Frame layout that starts GONE and holds an inflated tip layout, which it can animate away.
 * hideAnimated runs only while the shown flag is set and clears the flag first, so repeated calls
 * hide just once. It slides the content up by 64 dp and fades it out together over 400 ms, then
 * sets the view GONE. hideTask wraps hideAnimated so it can be posted to the view's handler.
 */
package com.fendelix.lite.module.live.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fendelix.lite.R
import util.ResourceUtils

class AutoHideView : FrameLayout {
    constructor(context: Context) : super(context) {
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        visibility = GONE
    }

    private val contentView: View = inflate(getContext(), R.layout.include_vm_tips, this)

    /**
     * After hiding, this removes any other queued copies of itself, so a task posted more than
     * once runs only once.
     */
    private val hideTask: Runnable = object : Runnable {
        override fun run() {
            hideAnimated()
            val handler = handler
            handler?.removeCallbacks(this)
        }
    }

    private var shown = false

    fun hideAnimated() {
        if (!shown) {
            return
        }
        val handler = handler
        // Dropping a pending hideTask stops a delayed hide from firing after this direct hide.
        handler?.removeCallbacks(hideTask)
        shown = false
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                contentView,
                TRANSLATION_Y.name,
                -ResourceUtils.dpToPx(64f).toFloat()
            ).setDuration(400),
            ObjectAnimator.ofFloat(contentView, ALPHA.name, 1f, 0f).setDuration(400)
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Android also calls onAnimationEnd after a cancel, so the view ends GONE either
                // way.
                visibility = GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animatorSet.start()
    }
}
