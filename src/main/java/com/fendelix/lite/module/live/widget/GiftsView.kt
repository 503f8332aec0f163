/*
 * A gift panel that shows gift categories as tabs over a ViewPager2, one page per category, and
 * tracks the one gift the user has picked. reload builds the pages. Each page's fragment reports
 * clicks through an ItemCallback that writes selectVPBProp, and any scroll clears it again; the
 * setter mirrors that choice onto the send button. Button clicks are forwarded to callback, and
 * updateCoins refreshes the coin balance text, either at once or with a count-up animation.
 */
package com.fendelix.lite.module.live.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import util.ActivityUtils
import app.util.ViewAnimations
import com.fendelix.lite.R
import com.fendelix.lite.data.model.chat.PropCategory
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.VideoGiftsBinding
import com.fendelix.lite.views.ViewPager2ViewHeightAnimator
import com.google.android.material.tabs.TabLayoutMediator

class GiftsView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<VPBProp, VideoGiftsBinding>(context, attrs), View.OnClickListener {

    /**
     * Receives the panel's outgoing actions: the send button passes the current selection, and the
     * arrow or the coin label asks for dismissal.
     */
    interface OnGiftActionListener {
        fun onSendGift(prop: VPBProp)
        fun onDismiss()
    }

    private var gemCountsAnimator: AnimatorSet? = null
    /**
     * The gift picked on the current page. The setter enables tvSend exactly when a gift is
     * selected, so sending is only offered with something chosen.
     */
    private var selectVPBProp: VPBProp? = null
        set(value) {
            if (value == null) {
                mBinding.tvSend.isEnabled = false
                field = null
            } else {
                mBinding.tvSend.isEnabled = true
                field = value
            }
        }

    var callback: OnGiftActionListener? = null

    override fun getLayoutId(): Int = R.layout.video_gifts

    override fun initView() {
        mBinding.vTouch.setOnClickListener(this)
        mBinding.ivGiftArrow.setOnClickListener(this)
        mBinding.tvSend.setOnClickListener(this)
        mBinding.tvCoins.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivGiftArrow, R.id.tvCoins -> {
                callback?.onDismiss()
            }

            R.id.tvSend -> {
                // Nothing is sent when no gift is selected.
                selectVPBProp?.let {
                    callback?.onSendGift(it)
                }
            }

            // A touch on vTouch closes the panel through hideView instead of notifying callback.
            R.id.vTouch -> {
                hideView()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gemCountsAnimator?.cancel()
        // This pairs with the registration in reload, so a detached panel stops clearing the
        // selection on pager events.
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Any change of scroll state, including the start of a swipe to another category, drops the
     * selection so a gift picked on an earlier page is not sent.
     */
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            selectVPBProp = null
        }
    }

    fun reload(fragment: Fragment, list: List<PropCategory>?) {

        // A null or empty list leaves the existing adapter and tabs untouched.
        if (list.isNullOrEmpty()) {
            return
        }

        val viewPagerHeightAnimator = ViewPager2ViewHeightAnimator()
        viewPagerHeightAnimator.setViewPager(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment {
                // Each page gets only the active props of its category, sorted by ascending
                // priority. A category with null vpbProps yields an empty page.
                val filterProps = arrayListOf<VPBProp>()
                list[position].vpbProps?.let {
                    it.forEach { vpbProp ->
                        if (vpbProp.isActive) {
                            filterProps.add(vpbProp)
                        }
                    }
                }

                //排序
                if (filterProps.size > 1) {
                    filterProps.sortBy { it.priority }
                }

                //切换的时候上次选中无效
                return GiftsFragment.newInstance(
                    filterProps,
                    true,
                    object : GiftsFragment.ItemCallback {
                        // All pages share the panel's single selectVPBProp, so a pick on one page
                        // replaces any earlier pick and enables sending.
                        override fun onGiftClick(vpbProp: VPBProp) {
                            selectVPBProp = vpbProp
                        }

                        // This is read on each access rather than captured, so it reflects later
                        // changes made by other pages or by the pager callback.
                        override val selectedGift: VPBProp? get() {
                            return selectVPBProp
                        }

                        override fun onScrollStateChanged() {
                            selectVPBProp = null
                        }
                    }
                )
            }
        }

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = list[position].categoryName
        }.attach()

        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // A single category needs no tab strip, so tabs are shown only for two or more categories.
        mBinding.tabLayout.visibility =
            if (list.size <= 1) GONE else VISIBLE
    }

    fun updateCoins(coins: Long, wobble: Boolean) {
        // The number currently shown is read back from tvCoins and becomes the animation's start
        // value; if it already equals coins, nothing changes.
        val requestGreens: Long = ActivityUtils.getLongText(mBinding.tvCoins)
        if (requestGreens != coins) {
            if (wobble) {
                // Cancelling first stops an earlier count-up from overwriting the text after this
                // one starts.
                gemCountsAnimator?.cancel()
                val counterAnimators = arrayOf(
                    // 数字从X增长到Y的动画
                    ViewAnimations.createTimedAnimator(
                        300,
                        AccelerateDecelerateInterpolator(),
                        floatArrayOf(
                            requestGreens.toFloat(),
                            coins.toFloat()
                        )
                    ) { value: Long ->
                        mBinding.tvCoins.text = value.toString()
                    },
                    ViewAnimations.wobbleAnimator(
                        mBinding.tvCoins,
                        0.8f,
                        1.2f,
                        4f,
                        300
                    )
                )
                // For example, with 120 shown and coins 150, the text counts from 120 to 150 over
                // 300 ms while tvCoins wobbles at the same time.
                gemCountsAnimator = ViewAnimations.playAllTogether(*counterAnimators)
                gemCountsAnimator?.start()
            } else {
                mBinding.tvCoins.text = coins.toString()
            }
        }
    }
}
