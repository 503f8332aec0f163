/*
 * Fades a Lottie view in or out around its playback. Showing sets alpha to 0, makes the view
 * VISIBLE when the fade starts and plays the Lottie animation once alpha reaches 1. Hiding cancels
 * playback when the fade starts, then sets GONE and restores alpha to 1 when it ends. Each path
 * sets its own listener on the shared animate() animator.
 */
package com.fendelix.lite.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class AppearLottieAnimationView : LottieAnimationView {
	constructor (context: Context) : super(context)
	constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	fun changeVisibility(visibility: Int) {
		// Returns early when the view is already in the requested state and fully opaque. Hiding
		// always ends as GONE, so a later INVISIBLE request while GONE is ignored.
		if (this.visibility == visibility && alpha == 1f) return
		when (visibility) {
			VISIBLE -> {
				// Starting from 0 makes every show a full fade, even if a hide was still running.
				alpha = 0f
				animate().apply {
					alpha(1f)
					setListener(object : AnimatorListenerAdapter() {
						override fun onAnimationStart(animator: Animator) {
							super.onAnimationStart(animator)
							this@AppearLottieAnimationView.visibility = VISIBLE
						}

						override fun onAnimationEnd(animation: Animator) {
							super.onAnimationEnd(animation)
							playAnimation()
						}
					})
				}.start()
			}
			GONE, INVISIBLE -> {
				animate().apply {
					alpha(0f)
					setListener(object : AnimatorListenerAdapter() {
						override fun onAnimationStart(animation: Animator) {
							super.onAnimationStart(animation)
							cancelAnimation()
						}

						override fun onAnimationEnd(animation: Animator) {
							super.onAnimationEnd(animation)
							this@AppearLottieAnimationView.visibility = GONE
							// Resetting alpha to 1 while GONE is what lets a repeated GONE request
							// hit the early return above.
							alpha = 1f
							animation.removeAllListeners()
						}
					})
				}.start()
			}
		}
	}
}
