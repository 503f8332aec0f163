/*
 * Shows a full-screen dialog, anchored to the bottom of the screen, where the user picks a payment
 * channel for one SKU and can switch billing country. create() stores the flow, SKU and initial
 * channel list in plain fields, and onViewCreated renders them. After that, the view model's
 * channels LiveData replaces the list whenever a country change calls fetchChannels. Voucher
 * results arrive through FragmentResultBus, which is registered in onAttach and unregistered in
 * onDestroy. Tapping a channel launches its payment flow with the current voucher and closes the
 * dialog when that flow calls back.
 */
package com.fendelix.lite.module.billing.ui.channel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import billing.SkuFormatter
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.databinding.FragmentPayChannelsBinding
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement
import com.fendelix.lite.module.billing.model.SkuType
import com.fendelix.lite.module.billing.payment.PaymentFlow
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import app.media.CountryFlags
import app.result.FragmentResultBus
import app.util.getColor
import app.util.getFormattedString
import util.getResString
import util.getStatusBarHeight
import app.util.isAlive

class PayChannelsFragment : BaseDialogFragment() {
    private lateinit var channelsBinding: FragmentPayChannelsBinding

    /**
     * The view model is scoped to this fragment. NewInstanceFactory builds it through a
     * no-argument constructor on first access, so the result callback can reach it even before the
     * view exists.
     */
    private val channelsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PayChannelsViewModel::class.java)
    }
    /**
     * These three fields are set only by create() and are not written to arguments. After the
     * system recreates the fragment they are null, and onViewCreated skips everything that depends
     * on them.
     */
    private var paymentFlow: PaymentFlow? = null
    private var skuItem: SkuItem? = null
    private var channels: List<BaseChannel>? = null

    /**
     * 监听选择Voucher的返回，重新计算新价格
     */
    private val callback = object : FragmentResultBus.ResultListener {
        // The dialog is dismissed only when the selection is finished and the activity is alive.
        // The voucher id is handed to the view model in every case, even when it is null because
        // the key is absent.
        override fun onResult(result: Bundle, selectFinished: Boolean) {
            if (activity.isAlive() && selectFinished) {
                dismissAllowingStateLoss()
            }
            channelsViewModel.consumeVoucher(result.getString("voucher_id"))
        }
    }

    companion object {
        const val TAG = "PayChannelsFragment"

        @JvmStatic
        fun newInstance(paymentFlow: PaymentFlow, skuItem: SkuItem, channels: List<BaseChannel>): PayChannelsFragment {
            // newInstance only delegates to create; @JvmStatic lets Java callers use it as a
            // static method.
            return create(paymentFlow, skuItem, channels)
        }

        fun create(paymentFlow: PaymentFlow, skuItem: SkuItem, channels: List<BaseChannel>): PayChannelsFragment {
            return PayChannelsFragment().apply {
                this.paymentFlow = paymentFlow
                this.skuItem = skuItem
                this.channels = channels
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from attach until onDestroy, so results can arrive while the view is
        // not yet created or is already gone.
        FragmentResultBus.register(callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setCancelable(false) in onCreateView stops the back key from cancelling the dialog. This
        // listener restores closing on back, acting on ACTION_DOWN only and letting the matching
        // ACTION_UP fall through with false.
        dialog.setOnKeyListener { _, keyCode, event ->
            // 返回键关闭弹窗
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                dismissAllowingStateLoss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle()
        setCancelable(false)
        channelsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_channels, container, false)
        (channelsBinding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = requireContext().getStatusBarHeight()
        }
        return channelsBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentResultBus.unregister(callback)
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the window is set to full width and height, bottom
        // gravity and the top-to-bottom animation.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.Anim_Dialog_Top_Bottom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller's list is shown at once. The observer below swaps in a new adapter whenever
        // the view model emits, including a value it already holds when observation starts.
        channels?.let {
            setAdapter(it)
        }

        skuItem?.let {
            refreshSkuItemUI(it)
        }

        channelsViewModel.channels.observe(viewLifecycleOwner) {
            setAdapter(it)
        }

        paymentFlow?.let {
            // The current country can be null; in that case the name text is null and getFlag
            // receives a null code.
            val selected = it.channelRepository.countryItem()
            channelsBinding.tvCountry.text = selected?.countryName
            channelsBinding.ivCountry.setImageDrawable(CountryFlags.getFlag(selected?.countryCode))
            // The click lambda captures this flow and the current skuItem, which may be null, and
            // refetches channels for the tapped country code.
            channelsBinding.countryRv.setData(it.channelRepository.getCountries()) { country ->
                // 切换国家
                channelsBinding.tvCountry.text = country.countryName
                channelsBinding.ivCountry.setImageDrawable(CountryFlags.getFlag(country.countryCode))
                // 重新请求渠道
                channelsViewModel.fetchChannels(country.countryCode, skuItem, it)
            }
        }
        channelsBinding.apply {
            // 关闭
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // 国家列表
            tvCountry.setOnClickListener {
                countryRv.showOrHide()
            }
            // 触摸其他地方隐藏国家列表
            root.setOnClickListener {
                if (countryRv.isVisible) countryRv.showOrHide()
            }
        }
    }

    /**
     * Views are filled according to placement, and a placement that matches no branch leaves the
     * layout defaults. For example, rewardCounts 50 shows "+50", while 0 hides the coin label.
     * tvRewardVip is set only for coin-store and first-recharge SKUs, and the goldrod text colour
     * only for VIP_IN_APP_TYPE.
     */
    private fun refreshSkuItemUI(skuItem: SkuItem) {
        when (skuItem.skuPlacement) {
            SkuPlacement.SUBSCRIBE.value -> {
                channelsBinding.ivLabel.setImageDrawable(SkuFormatter.getSkuIcon(SkuType.SUBS))
                channelsBinding.tvSkuName.text = SkuFormatter.getSubscribeTitle(skuItem)
                skuItem.rewardCounts.let {
                    if (it > 0) {
                        channelsBinding.tvRewardCoin.text = String.format("+%s", it)
                        channelsBinding.tvRewardCoin.visibility = View.VISIBLE
                    } else {
                        channelsBinding.tvRewardCoin.visibility = View.GONE
                    }
                }
            }
            SkuPlacement.COINS_STORE.value, SkuPlacement.FIRST_RECHARGE.value -> {
                channelsBinding.ivLabel.setImageDrawable(SkuFormatter.getSkuIcon(SkuType.INAPP))
                channelsBinding.tvSkuName.text = getFormattedString(R.string.your_balance_is_x_coins, skuItem.counts)
                skuItem.rewardCounts.let {
                    if (it > 0) {
                        channelsBinding.tvRewardCoin.text = String.format("+%s", it)
                        channelsBinding.tvRewardCoin.visibility = View.VISIBLE
                    } else {
                        channelsBinding.tvRewardCoin.visibility = View.GONE
                    }
                }
                skuItem.rewardDays.let {
                    if (it > 0) {
                        channelsBinding.tvRewardVip.text = String.format("%s", SkuFormatter.getVipTitle(it))
                        channelsBinding.tvRewardVip.visibility = View.VISIBLE
                    } else {
                        channelsBinding.tvRewardVip.visibility = View.GONE
                    }
                }
            }
            SkuPlacement.VIP_IN_APP_TYPE.value -> {
                channelsBinding.ivLabel.setImageDrawable(SkuFormatter.getSkuIcon(SkuType.SUBS))
                channelsBinding.tvSkuName.text = getResString(R.string.ai_body_style_retouch_vip)
                if (skuItem.rewardCounts > 0) {
                    channelsBinding.tvRewardCoin.setTextColor(getColor(R.color.pd_primary_goldrod))
                    channelsBinding.tvRewardCoin.text = String.format("+%s", skuItem.rewardCounts)
                    channelsBinding.tvRewardCoin.visibility = View.VISIBLE
                } else {
                    channelsBinding.tvRewardCoin.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A new adapter is built from a copy of the list on every call. The first lambda handles a
     * channel tap and does nothing when skuItem is null. The trailing lambda passes the adapter's
     * value to calcNewPrice.
     */
    private fun setAdapter(list: List<BaseChannel>) {
        channelsBinding.rvItems.adapter = PayChannelsAdapter(requireContext(), list.toList(), { channel ->
            skuItem?.let {
                // selectVoucher is read at tap time, so a voucher chosen later is used. The dialog
                // closes only when the channel invokes the completion lambda.
                channel.launchFlow(requireContext(), it, channelsViewModel.selectVoucher) {
                    dismissAllowingStateLoss()
                }
            }
        }) {
            channelsViewModel.calcNewPrice(it)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets the fragment manager find this dialog by tag.
        super.show(fragmentManager, TAG)
    }
}
