/*
 * An adapter for payment channel rows. Each row shows an icon loaded through Fresco, a title,
 * optional coin and VIP reward labels, an optional description and a price. The price comes from
 * the calcNewPrice callback. When it differs from the channel's listed price, the new price is
 * shown and the label is marked selected. Row taps pass the bound channel to onClick.
 */
package com.fendelix.lite.module.billing.ui.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ItemViewBinder
import app.pay.model.PayChannelInfo
import billing.SkuFormatter
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.databinding.ItemPayChannelBinding
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import com.facebook.drawee.backends.pipeline.Fresco
import java.util.Locale

/**
 * The incoming list is turned into a new mutable list with toMutableList, so the adapter does not
 * share the caller's list object.
 */
class PayChannelsAdapter(
        context: Context,
        list: List<BaseChannel>,
        val onClick: (channel: BaseChannel) -> Unit,
        val calcNewPrice: (PayChannelInfo) -> String
) : com.fendelix.lite.base.AbstractAdapter<BaseChannel>(context, list.toMutableList()) {

    override fun createViewHolder(itemType: Int): ItemViewBinder<BaseChannel> = ChannelViewHolder()

    inner class ChannelViewHolder : ItemViewBinder<BaseChannel>, View.OnClickListener {
        private lateinit var baseChannel: BaseChannel
        private lateinit var binding: ItemPayChannelBinding

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemPayChannelBinding.bind(viewContainer)
            binding.root.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: BaseChannel, adapterPosition: Int) {
            this.baseChannel = model

            // When payChannelInfo is null, nothing is set, so a recycled row keeps the previous
            // channel's content.
            val channelInfo = baseChannel.payChannelInfo

            if (channelInfo != null) {
                binding.ivIcon.controller = Fresco.newDraweeControllerBuilder().setUri(channelInfo.iconUrl).setAutoPlayAnimations(true).build()
                binding.tvName.setText(channelInfo.title)
                binding.tvRewardCoin.visibility = if (channelInfo.rewardCoins > 0) View.VISIBLE else View.GONE
                // The text is set even while the label is hidden. With Locale.US, 50 coins shows
                // as "+50".
                binding.tvRewardCoin.text = String.format(Locale.US, "+%d", channelInfo.rewardCoins)
                binding.tvRewardVip.visibility = if (channelInfo.rewardDays > 0) View.VISIBLE else View.GONE
                binding.tvRewardVip.text = SkuFormatter.getVipTitle(channelInfo.rewardDays)
                // A null or empty description hides the label.
                binding.tvDesc.visibility = if (channelInfo.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvDesc.text = channelInfo.desc

                val newPrice = calcNewPrice(channelInfo)
                // For example, if priceString is "$4.99" and calcNewPrice returns "$3.99", the row
                // shows "$3.99" with the selected state. A return of "$4.99" shows it unselected.
                if (newPrice == channelInfo.priceString) {
                    binding.tvPrice.text = channelInfo.priceString
                    binding.tvPrice.isSelected = false
                } else {
                    binding.tvPrice.text = newPrice
                    binding.tvPrice.isSelected = true
                }
            }
        }

        override fun onClick(v: View) {
            // Relies on bindViewData having set baseChannel first, because reading the lateinit
            // before that throws.
            this@PayChannelsAdapter.onClick.invoke(baseChannel)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View = inflater.inflate(R.layout.item_pay_channel, parentView, false)
    }
}
