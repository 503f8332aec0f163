/*
 * Presents gift categories as pages with tabs, tracks the one gift the user has picked and shows
 * the coin balance with an optional counting animation. reload builds one GiftsFragment page per
 * category. A gift click in a page stores it in selectVPBProp and enables the send button, while
 * any scroll inside a page or of the pager clears the selection and disables the button. The send
 * button passes the stored gift to callback.onGiftSend, and the coin label or arrow calls
 * onCoinsClick. Detaching from the window cancels a running balance animation and unregisters the
 * pager callback.
 */
package com.fendelix.im.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fendelix.lite.R
import com.fendelix.lite.data.model.chat.PropCategory
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.LayoutMessageGiftBinding
import com.fendelix.lite.module.live.widget.AbsWidgetView
import com.fendelix.lite.module.live.widget.GiftsFragment
import com.fendelix.lite.views.ViewPager2ViewHeightAnimator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import app.account.AccountState
import util.ActivityUtils
import app.util.ViewAnimations

class MessageGiftsView constructor(context: Context, attrs: AttributeSet) : AbsWidgetView<VPBProp, LayoutMessageGiftBinding>(context, attrs), View.OnClickListener {
    interface GiftCallback {
        fun onGiftSend(vpbProp: VPBProp)
        fun onCoinsClick()
    }

    var callback: GiftCallback? = null

    /**
     * Only changed through setSelectVPBProp, so the send button's enabled state always matches
     * whether this is null.
     */
    private var selectVPBProp: VPBProp? = null

    internal fun setSelectVPBProp(selectVPBProp: VPBProp?) {
        if (selectVPBProp == null) {
            mBinding.tvSend.isEnabled = false
            this.selectVPBProp = null
        } else {
            mBinding.tvSend.isEnabled = true
            this.selectVPBProp = selectVPBProp
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_message_gift
    }

    override fun initView() {
        mBinding.tvCoins.setOnClickListener(this)
        mBinding.ivGiftArrow.setOnClickListener(this)
        mBinding.tvSend.setOnClickListener(this)
        // Starts the label at the current gems balance without animation, so later updateCoins
        // calls have a number to compare against.
        updateCoins(AccountState.getGemsBalance(), false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_coins, R.id.iv_gift_arrow -> if (callback != null) callback!!.onCoinsClick()
            // Nothing is sent when no gift is selected; the button is also disabled in that case.
            R.id.tv_send -> if (selectVPBProp != null) callback?.onGiftSend(selectVPBProp!!)
        }
    }

    private var gemCountsAnimator: Animator? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (gemCountsAnimator != null) {
            gemCountsAnimator!!.cancel()
        }
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Fires on any pager drag or settle, so swiping to another category clears the pick made
        // on the previous page.
        override fun onPageScrollStateChanged(state: Int) {
            setSelectVPBProp(null)
        }
    }

    fun reload(fragment: Fragment, propCategoryList: List<PropCategory>) {
        ViewPager2ViewHeightAnimator().setViewPager(mBinding.viewPager)
        mBinding.viewPager.setAdapter(object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return propCategoryList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Only active props are shown, ordered by priority
                val vpbProps: ArrayList<VPBProp> = ArrayList()
                // A category with null props yields an empty page.
                propCategoryList[position].vpbProps?.let { props ->
                    for (vpbProp in props) if (vpbProp.isActive) vpbProps.add(vpbProp)
                }
                if (vpbProps.size > 1) vpbProps.sortBy { it.priority }
                return GiftsFragment.newInstance(vpbProps, false, object : GiftsFragment.ItemCallback{
                    override fun onGiftClick(vpbProp: VPBProp) {
                        this@MessageGiftsView.setSelectVPBProp(vpbProp)
                    }

                    // Read live from this view, so the page sees selections made or cleared after
                    // it was created.
                    override val selectedGift: VPBProp?
                        get() = selectVPBProp

                    override fun onScrollStateChanged() {
                        this@MessageGiftsView.setSelectVPBProp(null)
                    }
                })
            }
        })
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.text = propCategoryList[position].categoryName }).attach()
        mBinding.tabLayout.visibility = if (propCategoryList.size > 1) View.VISIBLE else View.GONE
    }

    fun updateCoins(coins: Long, animate: Boolean) {
        // Does nothing when the label already shows coins, so repeating the same balance never
        // restarts an animation. Example: label 120, coins 150, animate true: any running animator
        // is cancelled and a new one eases from 120 to 150, writing each value into the label.
        if (ActivityUtils.getCoinCount(mBinding.tvCoins) != coins) {
            if (animate) {
                if (gemCountsAnimator != null) {
                    gemCountsAnimator!!.cancel()
                }
                gemCountsAnimator = ViewAnimations.createTimedAnimator(
                    300,
                    AccelerateDecelerateInterpolator(),
                    floatArrayOf(ActivityUtils.getCoinCount(mBinding.tvCoins).toFloat(), coins.toFloat())
                ) { value: Long -> mBinding.tvCoins.text = value.toString() }
                gemCountsAnimator?.start()
            } else {
                mBinding.tvCoins.text = coins.toString()
            }
        }
    }
}
