/*
 * Builds and runs property animations for Android views: fades, vertical slides, uniform scaling,
 * keyframed wobbles and value callbacks. The show/hide helpers start at once and set visibility
 * from listener callbacks, so a view is made visible as its animation begins and hidden only after
 * it ends. The factory methods return unstarted animators that callers tune, can merge through
 * playAllTogether, and start themselves. The avatar helpers start their own ValueAnimator, copy
 * each frame's value onto the image view's y, scale or alpha, and report completion through a
 * caller callback.
 */
package app.util

import util.ResourceUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import com.airbnb.lottie.LottieAnimationView
import com.fendelix.lite.views.NoFocusScrollView
import com.facebook.drawee.view.SimpleDraweeView

object ViewAnimations {

    // Shows or hides the widgets content together with the floating Lottie view; flag is not used.
    fun setWidgetsHidden(
        widgetsContent: View,
        floatGit: LottieAnimationView,
        hidden: Boolean,
        flag: Boolean
    ) {
        // Passing !hidden turns hidden=true into a slide-out with fade and hidden=false into a
        // slide-in; the Lottie view is only played or cancelled, with no animation of its own.
        slideVertically(widgetsContent, !hidden)
        setFloatAnimationVisible(floatGit, !hidden)
    }

    /**
     * Runs a 300 ms fade together with a translationY move. Showing fades 0→1 toward translationY
     * 0; hiding fades 1→0 and moves down by the view height plus ResourceUtils.dpToPx(16f). The
     * height is read at call time, so a view that has not been measured moves only the 16 dp part.
     */
    fun slideVertically(view: View, show: Boolean) {
        val alpha = if (show) 0f else 1f
        val alphaTo = if (show) 1f else 0f
        val translation = if (show) 0f else (ResourceUtils.dpToPx(16f) + view.height).toFloat()
        // Exact float comparison: a repeated show or hide whose target is already reached returns
        // before alpha is reset, so nothing flickers.
        if (view.translationY == translation) return
        // Alpha is snapped to the start value first, so an interrupted fade jumps rather than
        // continuing from where it was.
        view.alpha = alpha
        view.animate().alpha(alphaTo)
            .setDuration(300).start()
        view.animate().translationY(translation)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // When showing, the view becomes VISIBLE as the slide starts; when hiding it
                    // stays laid out until the end sets GONE.
                    if (show) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!show) {
                        view.visibility = View.GONE
                    }
                }
            })
            .start()
    }

    /**
     * Fades to the requested visibility over 300 ms and returns at once if it is already current.
     * VISIBLE fades alpha 0→1; INVISIBLE or GONE fade to 0 first. Any other value does nothing.
     */
    fun transitionVisibility(view: View, toVisible: Int) {
        if (view.visibility == toVisible) return
        if (toVisible == View.VISIBLE) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.animate().alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            view.visibility = toVisible
                        }
                    }).setDuration(300).start()
            }
        } else if (toVisible == View.INVISIBLE || toVisible == View.GONE) {
            if (view.visibility != View.GONE && view.visibility != View.INVISIBLE) {
                view.animate().alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = toVisible
                            // Alpha is restored to 1 after hiding, so a later direct visibility
                            // change shows the view fully opaque.
                            view.alpha = 1f
                            animation.removeAllListeners()
                        }
                    }).setDuration(300).start()
            }

        }
    }

    /**
     * Returns an unstarted alpha animator through the given values, e.g. 0f, 1f for a fade-in. A
     * null interpolator gives linear timing on a ValueAnimator; a null listener is simply not
     * added.
     */
    fun fadeAnimator(
        view: View,
        duration: Int,
        timeInterpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, *values)
            .setDuration(duration.toLong())
            .apply {
                interpolator = timeInterpolator
                if (listener != null) {
                    addListener(listener)
                }
            }
    }

    /**
     * One value list drives both SCALE_X and SCALE_Y, so the view always scales uniformly; the
     * animator is returned unstarted.
     */
    fun scaleAnimator(
        view: View,
        duration: Int,
        timeInterpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg scaleFactors: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *scaleFactors),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *scaleFactors)
        ).apply {
            interpolator = timeInterpolator
            this.duration = duration.toLong()

            if (listener != null) {
                addListener(listener)
            }
        }
    }

    /**
     * The values are translationY offsets in pixels, animated in order; returned unstarted.
     */
    fun translateYAnimator(
        view: View,
        duration: Int,
        timeInterpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg scaleFactors: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *scaleFactors).apply {
            this.duration = duration.toLong()
            interpolator = timeInterpolator
            if (listener != null) {
                addListener(listener)
            }
        }
    }

    /**
     * Each frame hands the current value to callback truncated to Long, e.g. 49.9f arrives as 49.
     * The animator is returned unstarted.
     */
    fun createTimedAnimator(
        duration: Int,
        timeInterpolator: Interpolator?,
        scaleFactors: FloatArray,
        callback: (Long) -> Unit
    ): Animator {
        return ValueAnimator.ofFloat(*scaleFactors)
            .apply {
                addUpdateListener {
                    invokeWithProgress(callback, it)
                }
                interpolator = timeInterpolator
                this.duration = duration.toLong()
            }
    }

    /**
     * Fades 0→1 while rising from screen height × startFactor to 0, e.g. 0.5 on a 2000 px screen
     * starts 1000 px down. Uses the animator's default duration and is returned unstarted.
     */
    fun fadeSlideIn(view: View, startFactor: Float): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat(
                "translationY",
                ResourceUtils.getScreenHeight() * startFactor,
                0f
            )
        )
    }

    /**
     * Starts at once and moves the avatar's y from its current value to dpToPx(120f) over 200 ms.
     * Android calls onAnimationEnd after onAnimationCancel too, so callback runs even when the
     * animator is cancelled.
     */
    fun animateAvatarUp(ivAvatar: SimpleDraweeView, callback: () -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(
            ivAvatar.y,
            ResourceUtils.dpToPx(120f).toFloat()
        )
            .apply {
                addUpdateListener {
                    applyYUpdate(ivAvatar, it)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        callback()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                duration = 200
            }.also {
                it.start()
            }
    }

    /**
     * The cast holds because the animator is built with ofFloat.
     */
    private fun applyYUpdate(ivAvatar: SimpleDraweeView, valueAnimator: ValueAnimator) {
        ivAvatar.y = valueAnimator.animatedValue as Float
    }


    /**
     * Jumps to the bottom of the scroll view, then after a 500 ms delay scales the avatar 1→1.2→1
     * over 1000 ms. REVERSE with repeatCount 1 plays that curve once more backwards, so the pulse
     * lasts 2000 ms before callback runs.
     */
    fun pulseAvatarAfterScroll(
        scrollView: NoFocusScrollView,
        waitingIvAvatar: SimpleDraweeView,
        callback: () -> Unit
    ): ValueAnimator {

        scrollView.fullScroll(View.FOCUS_DOWN)
        return ValueAnimator.ofFloat(1f, 1.1f, 1.2f, 1.1f, 1.0f).apply {
            addUpdateListener {
                applyScaleAndScroll(waitingIvAvatar, scrollView, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    // Makes the avatar visible when the pulse starts, so it need not be visible
                    // beforehand.
                    waitingIvAvatar.visibility = View.VISIBLE
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            startDelay = 500
            duration = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
        }.also { it.start() }
    }

    private fun applyScaleAndScroll(
        waitingIvAvatar: SimpleDraweeView,
        scrollView: NoFocusScrollView,
        animator: ValueAnimator
    ) {
        val value = animator.animatedValue as Float
        waitingIvAvatar.scaleX = value
        waitingIvAvatar.scaleY = value
        // Scrolls 10 px on every frame, so the total distance grows with the number of frames
        // drawn during the 2000 ms.
        scrollView.scrollBy(0, 10)
    }

    /**
     * Returns only when both visibility and alpha already match the target. Otherwise alpha is
     * snapped to the opposite end and faded with the default duration; showing sets VISIBLE at
     * start, and the end callback sets VISIBLE or GONE.
     */
    fun fadeVisibility(view: View, visible: Boolean) {
        val currentAlpha = if (!visible) 1f else 0f
        val nextAlpha = if (visible) 1f else 0f
        val nextVisibility = if (visible) View.VISIBLE else View.GONE
        if (nextVisibility == view.visibility && view.alpha == nextAlpha) {
            return
        }

        view.alpha = currentAlpha
        view.animate().alpha(nextAlpha)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (visible) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = nextVisibility
                }
            }).start()
    }

    /**
     * Scales from 40% to full size while fading in; default duration, returned unstarted.
     */
    fun popIn(dialogView: View): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            dialogView,
            PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
    }

    /**
     * Scale goes 1 → scaleUp at 25% → scaleDown, held from 50% to 75% → 1. Rotation swaps sign
     * every tenth, starting negative: with wobble 5 and duration 1000 it is −5 at 100 ms, +5 at
     * 200 ms, … −5 at 900 ms, then 0 at 1000 ms.
     */
    fun wobbleAnimator(
        view: View,
        scaleUp: Float,
        scaleDown: Float,
        wobble: Float,
        duration: Long
    ): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleUp),
                Keyframe.ofFloat(0.5f, scaleDown), Keyframe.ofFloat(0.75f, scaleDown),
                Keyframe.ofFloat(1f, 1f)
            ),
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleUp),
                Keyframe.ofFloat(0.5f, scaleDown), Keyframe.ofFloat(0.75f, scaleDown),
                Keyframe.ofFloat(1f, 1f)
            ),
            PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -wobble),
                Keyframe.ofFloat(0.2f, wobble),
                Keyframe.ofFloat(0.3f, -wobble),
                Keyframe.ofFloat(0.4f, wobble),
                Keyframe.ofFloat(0.5f, -wobble),
                Keyframe.ofFloat(0.6f, wobble),
                Keyframe.ofFloat(0.7f, -wobble),
                Keyframe.ofFloat(0.8f, wobble),
                Keyframe.ofFloat(0.9f, -wobble),
                Keyframe.ofFloat(1f, 0f)
            )
        ).apply {
            this.duration = duration
        }
    }


    fun setFloatAnimationVisible(floatLayout: LottieAnimationView, visible: Boolean) {
        if (visible) {
            floatLayout.playAnimation()
            floatLayout.visibility = View.VISIBLE
        } else {
            floatLayout.cancelAnimation()
            floatLayout.visibility = View.GONE
        }
    }

    /**
     * The set gets no duration of its own, so each child keeps its own duration and interpolator;
     * it is returned unstarted.
     */
    fun playAllTogether(vararg animators: Animator): AnimatorSet {
        return AnimatorSet()
            .apply {
                playTogether(*animators)
            }
    }

    /**
     * Starts at once and repeats forever, so the caller must cancel the returned animator. Each
     * 2500 ms cycle fades alpha .3→1, holds 1 across the middle keyframes, and returns to .3. The
     * first image is whatever the view already shows.
     */
    fun cycleAvatarImages(imageView: SimpleDraweeView, imageUrls: List<String>): ValueAnimator {
        // A one-element array lets the anonymous listener advance the index between repeats.
        val index = intArrayOf(0)
        return ValueAnimator.ofFloat(.3f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, .3f).apply {
            repeatCount = ObjectAnimator.INFINITE
            addUpdateListener {
                applyAlphaUpdate(imageView, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // The next URL loads at the dim end of a cycle, e.g. with three URLs the
                    // repeats show indexes 1, 2, 0, 1. An empty list throws ArithmeticException on
                    // the first repeat.
                    index[0]++
                    imageView.setImageURI(imageUrls[(index[0]) % (imageUrls.size)])
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 2500
        }.also { it.start() }
    }

    private fun applyAlphaUpdate(
        imageView: SimpleDraweeView,
        animation: ValueAnimator
    ) {
        imageView.alpha = animation.animatedValue as Float
    }

    private fun invokeWithProgress(callback: (Long) -> Unit, it: ValueAnimator) {
        // The value is truncated toward zero rather than rounded.
        callback.invoke((it.animatedValue as Float).toLong())
    }
}
