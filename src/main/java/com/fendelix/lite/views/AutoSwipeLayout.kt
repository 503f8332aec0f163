/*
 * Keeps views in a stack inside a FrameLayout. pushView inserts each new view at index 0, under
 * the existing ones, and removeTopView removes the last child, which is drawn on top. After the
 * first layout with a nonzero width, a 300 ms LayoutTransition is installed whose disappearing
 * animator slides left by the layout's width while alpha drops to 0.9.
 */
package com.fendelix.lite.views

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

open class AutoSwipeLayout(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), ViewTreeObserver.OnGlobalLayoutListener {
	init {
		viewTreeObserver.addOnGlobalLayoutListener(this)
	}

	var params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

	override fun onGlobalLayout() {
		// Width is 0 before the first real layout, and the slide distance is read from it, so
		// installation waits until width is known; the listener is then removed so this runs once.
		if (width != 0) {
			applyLayoutTransition(this)
			viewTreeObserver.removeOnGlobalLayoutListener(this)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		viewTreeObserver.removeOnGlobalLayoutListener(this)
	}

	private fun applyLayoutTransition(layout: ViewGroup) {
		val layoutTransition = LayoutTransition()
		layoutTransition.setAnimator(
			LayoutTransition.DISAPPEARING,
			ObjectAnimator.ofPropertyValuesHolder(
				this,
				PropertyValuesHolder.ofFloat("translationX", 0F, -width.toFloat()),
				PropertyValuesHolder.ofFloat("alpha", 1f, 0.9f)
			)
		)
		layoutTransition.setDuration(300)
		layout.layoutTransition = layoutTransition
	}

	fun getTopView(): View? {
		return if (childCount > 0) getChildAt(childCount - 1) else null
	}

	open fun removeTopView() {
		getTopView()?.let { removeView(it) }
	}

	open fun pushView(view: View) {
		addView(view, 0, params)
	}
}
