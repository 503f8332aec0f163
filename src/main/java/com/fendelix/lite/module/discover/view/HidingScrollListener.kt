/*
 * Calls onHide or onShow once scrolling passes HIDE_THRESHOLD pixels down or up.
 */
package com.fendelix.lite.module.discover.view

import androidx.recyclerview.widget.RecyclerView

class HidingScrollListener(private val onHide: () -> Unit, private val onShow: () -> Unit) : RecyclerView.OnScrollListener() {

	private var scrolledDistance = 0
	private var controlsVisible = true

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// This check runs before dy is added, so the change fires on the call after the total
		// passes 20. For example, dy 15 then 10 gives 25, and the next scroll hides.
		if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
			onHide()
			controlsVisible = false
			scrolledDistance = 0
		} else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
			onShow()
			controlsVisible = true
			scrolledDistance = 0
		}

		if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
			scrolledDistance += dy
		}
	}

	companion object {
		private const val HIDE_THRESHOLD = 20
	}
}
