/*
 * Feeds DradeVexItem entries to a banner carousel. onCreateHolder inflates item_vip_banner through
 * data binding for each page, and onBindView later sets only that page's background image through
 * the holder's binding.
 */
package com.fendelix.lite.module.billing.ui.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemDradeVexBinding
import com.youth.banner.adapter.BannerAdapter
import app.dradevex.DradeVexItem

class VipSubscriptionBannerAdapter(val list: MutableList<DradeVexItem>) :
    BannerAdapter<DradeVexItem, DradeVexViewHolder>(list) {

    /**
     * attachToParent is false because the banner's pager adds the returned view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): DradeVexViewHolder {
        val binding: ItemDradeVexBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_vip_banner,
            parent,
            false
        )
        // The holder keeps the binding so onBindView can reach ivBg without looking the view up
        // again.
        return DradeVexViewHolder(binding)
    }

    override fun onBindView(
        holder: DradeVexViewHolder,
        data: DradeVexItem,
        position: Int,
        size: Int
    ) {
        // Only the background image is bound here. The other DradeVexItem fields are not read by
        // this adapter.
        holder.binding.ivBg.setImageResource(data.backgroundResId)
    }
}
