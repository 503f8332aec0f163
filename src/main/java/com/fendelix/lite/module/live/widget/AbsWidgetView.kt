/*
 * Base for widgets that inflate their own data-bound layout and slide in or out through their
 * bottom edge while fading. Every constructor calls init during the base constructor, so
 * getLayoutId and initView run before any subclass property initializer. showView and every
 * hideView overload go through one routine. That routine builds a combined fade-and-translate
 * animation, replacing any running one, reports the start to the keyboard-change listener and
 * reports the finish to an optional callback.
 */
package com.fendelix.lite.module.live.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import listener.ResultListener as ValueCallback
import app.ui.keyboard.KeyboardChangeListener
import app.util.ViewAnimations

abstract class AbsWidgetView<D, T : ViewDataBinding> : ConstraintLayout {
    protected lateinit var mBinding: T
    protected var animatorSet: AnimatorSet? = null
    protected var visibilityListener: KeyboardChangeListener? = null
    protected var isVideoView = false

    abstract fun getLayoutId(): Int

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflates with this view as parent and attaches immediately, so mBinding's root is a
        // child of this layout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this, true
        )
        initView()
    }

    abstract fun initView()

    /**
     * 更新View可见状态
     */
    private fun updateViewVision(
        visibility: Boolean, callback: ValueCallback<Boolean>?,
        isScrollUp: Boolean
    ): Boolean {
        val visibilityResult: Int
        val startTranslationY: Float
        val endTranslationY: Float
        val startAlpha: Float
        val endAlpha: Float
        // Worked example with height 200: showing moves translationY from 200 to 0 and alpha from
        // 0 to 1, while hiding moves from 0 to 200 and from 1 to 0. Height is read now, so a view
        // not yet laid out has height 0 and does not move.
        if (visibility) {
            visibilityResult = VISIBLE
            startTranslationY = height.toFloat()
            endTranslationY = 0F
            startAlpha = 0F
            endAlpha = 1F
        } else {
            visibilityResult = GONE
            startTranslationY = 0F
            endTranslationY = height.toFloat()
            startAlpha = 1F
            endAlpha = 0F
        }
        // Already in the target state: nothing to animate
        if (getTranslationY() == endTranslationY && this.visibility == visibilityResult) {
            return false
        }
        // Snapping to the start pose first makes every run begin from the same point, even if a
        // previous animation stopped partway.
        translationY = startTranslationY
        alpha = startAlpha
        // Cancels a running animation so that two animator sets never drive translationY and alpha
        // at once.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
        animatorSet = ViewAnimations.playAllTogether(
            ViewAnimations.fadeAnimator(this, DURATION_NORMAL, LinearInterpolator(), null, startAlpha, endAlpha),
            ViewAnimations.translateYAnimator(
                this, DURATION_NORMAL, LinearInterpolator(), null,
                startTranslationY, endTranslationY
            )
        )
        if (animatorSet != null) {
            // On start, a showing view becomes VISIBLE so it can be seen while sliding in. The
            // listener receives the target offset: 0 when shown, the height when hidden.
            animatorSet!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (visibility) {
                        setVisibility(visibilityResult)
                    }
                    if (visibilityListener != null) {
                        visibilityListener!!.onKeyboardChanged(
                            visibility,
                            isScrollUp,
                            endTranslationY.toInt()
                        )
                    }
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        if (animatorSet != null) {
            // A hiding view becomes GONE only on end, so its fade-out stays visible. Android also
            // calls onAnimationEnd after a cancel, so a cancelled hide still ends GONE and still
            // reports true.
            animatorSet!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    if (!visibility) {
                        setVisibility(visibilityResult)
                    }
                    if (callback != null) {
                        callback.onResult(true)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        if (animatorSet != null) {
            animatorSet!!.start()
        }
        // True means an animation was started. False means the view was already in the target
        // state and nothing changed.
        return true
    }

    open fun hideView(
        callback: ValueCallback<Boolean>?,
        isScrollUp: Boolean
    ): Boolean {
        return updateViewVision(false, callback, isScrollUp)
    }

    /**
     * Convenience overloads default isScrollUp to false and the callback to null.
     */
    open fun hideView(callback: ValueCallback<Boolean>?): Boolean = hideView(callback, false)

    open fun hideView(): Boolean = hideView(null)

    open fun onDestroy() {
        // Stops any running show or hide animation. Called on detach so that no animator keeps
        // driving a removed view.
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    open fun showView(): Boolean {
        return updateViewVision(true, null, false)
    }

    open fun showView(callback: ValueCallback<Boolean>?): Boolean {
        return updateViewVision(true, callback, false)
    }

    fun setOnVisionChangeListener(listener: KeyboardChangeListener?) {
        visibilityListener = listener
    }

    companion object {
        const val DURATION_NORMAL = 300
        const val DURATION_SHORT = 200
    }
}
