/*
 * Shows a paged history of spent coins in which each list entry is one dated group of
 * transactions. The list base class calls requestListData to fetch each page and createViewHolder
 * to get a binder for each entry. The binder's findViews attaches the item binding before
 * bindViewData runs. bindViewData then rebuilds the group's rows in code, choosing the title,
 * amount and icon for each row from its numeric type.
 */
package com.fendelix.lite.module.user.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.ApiResponseHandler
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.util.DateUtils
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.billing.history.CoinsOutItem
import com.fendelix.lite.databinding.ItemCoinsOutBinding
import com.fendelix.lite.databinding.LayoutBillingDetailViewBinding
import java.util.Date

class CoinsOutFragment : RecycleViewFragment<CoinsOutItem, ViewHolderMarker>() {

    companion object {
        @JvmStatic
        fun newInstance(): CoinsOutFragment {
            val fragment = CoinsOutFragment()
            val args = Bundle()
            // Switches on three boolean options in the arguments bundle: loading on start, refresh
            // and load-more.
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("arg_need_refresh", true)
            args.putBoolean("NEED_LOAD_MORE", true)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The page size sent to the server is always 20, whatever pageSize is. A body that handleError
     * accepts is returned at once; otherwise the body is returned even when handleError flagged
     * it. An exception or a null body yields an empty ApiResponse with error set to false.
     */
    override fun requestListData(isRefresh: Boolean, pageSize: Int, page: Int): ApiResponse<*> {
        var response: ApiResponse<ListItemData<CoinsOutItem>>? = null
        try {
            response = ApiProvider.iOrderApi.getCoinsOutList(page, 20, 0).execute()
                .body()
            if (!ApiResponseHandler.handleError(response)) {
                // If handleError accepts a null body, this throws a NullPointerException, which
                // the catch below absorbs, so the method returns a fresh empty response.
                return response!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response == null) {
            response = ApiResponse()
            response.error = false
        }

        return response
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        return ViewHolder()
    }

    /**
     * An inner class, so it can call requireContext; the inflater is taken when the holder is
     * constructed, so the fragment must be attached then.
     */
    inner class ViewHolder : ItemViewBinder<CoinsOutItem> {

        private lateinit var binding: ItemCoinsOutBinding
        private val mLayoutInflater = LayoutInflater.from(requireContext())

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemCoinsOutBinding.bind(viewContainer)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_coins_out, parentView, false)
        }

        override fun bindViewData(position: Int, model: CoinsOutItem, total: Int) {
            binding.tvTitle.text = model.date
            // Clears the rows left from whatever group this recycled view showed before, so rows
            // do not pile up.
            binding.llContainer.removeAllViews()
            for (bean in model.items) {
                val itemView = createItemView(bean, binding.llContainer)
                binding.llContainer.addView(itemView)
            }
        }

        private fun createItemView(
            bean: CoinsOutItem.ItemsBean,
            group: ViewGroup?
        ): View {
            val detailBinding = LayoutBillingDetailViewBinding.inflate(mLayoutInflater, group, false)
            var title = ""
            var count = ""
            var icon = R.drawable.ic_coins_out_gift
            // Type 2 is a video charge with the video icon and type 3 a gift charge. Any other
            // type keeps the gift icon with an empty title and amount.
            when (bean.type) {
                2 -> {
                    title = ResourceUtils.getFormattedString(R.string.coins_out_video, bean.toUid)
                    // For 15 coins this gives "- 15".
                    count = String.format("- %d", bean.coins)
                    icon = R.drawable.ic_coins_out_video
                }

                3 -> {
                    title = ResourceUtils.getFormattedString(R.string.coins_out_gift, bean.toUid)
                    count = String.format("- %d", bean.coins)
                }
            }
            detailBinding.ivIcon.setImageResource(icon)
            try {
                // bean.time is treated as seconds and scaled to milliseconds; for example 90
                // becomes 90000, which formats as "00:01" in UTC.
                val date = Date(bean.time * 1000)
                detailBinding.tvTime.text = DateUtils.formatDate(date, "HH:mm")
            } catch (e: Exception) {
                // If date handling throws, the time text keeps whatever the inflated layout holds.
                e.printStackTrace()
            }
            detailBinding.tvName.text = title
            detailBinding.tvCount.text = count
            return detailBinding.root
        }

    }
}
