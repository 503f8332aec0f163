/*
 * Shows a list of image URI strings as banner pages, with one data-bound photo item per entry. The
 * banner library asks onCreateHolder for holders and onBindView fills each one.
 */
package com.fendelix.lite.module.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemDetailBannerBinding
import com.youth.banner.adapter.BannerAdapter

class DetailBannerAdapter(datas: List<String>) : BannerAdapter<String, DetailBannerAdapter.ViewHolder>(datas) {

    override fun onBindView(holder: ViewHolder, data: String, position: Int, size: Int) {
        // The string is passed unchanged to setImageURI, so each entry must be a URI the ivPhoto
        // view can load.
        holder.mBinding.ivPhoto.setImageURI(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ItemDetailBannerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_detail_banner,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(var mBinding: ItemDetailBannerBinding) : RecyclerView.ViewHolder(mBinding.root)
}
