/*
 * Lists the user's recharge orders page by page through the base list fragment. create sets the
 * base's flags to load on start, to refresh and to load more. requestListData fetches one page
 * with a blocking call. The inner ViewHolder binds each order into the shared billing row layout.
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
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.history.RechargeItem
import com.fendelix.lite.databinding.LayoutBillingDetailViewBinding
import java.util.Date

/** The recharge tab of the billing history: the user's orders of GET /pay/orders, one row each. */
class RechargeFragment : RecycleViewFragment<RechargeItem, ViewHolderMarker>() {

    companion object {
        @JvmStatic
        fun create(): RechargeFragment {
            val fragment = RechargeFragment()
            val args = Bundle()
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("arg_need_refresh", true)
            args.putBoolean("NEED_LOAD_MORE", true)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Asks for the given page at 20 orders per page. Errors in a response body go to
     * ApiResponseHandler. A thrown call or a null body yields an empty response with error set to
     * false.
     */
    override fun requestListData(isRefresh: Boolean, offset: Int, page: Int): ApiResponse<*> {
        var response: ApiResponse<*>? = null
        try {
            response = ApiProvider.iOrderApi.getRechargeOrders(page, 20).execute().body()
            response?.let { ApiResponseHandler.handleError(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response ?: ApiResponse<Any>().apply { error = false }
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        return ViewHolder()
    }

    /**
     * Inner, so each row binder belongs to this fragment. findViews binds the row before
     * bindViewData fills it.
     */
    inner class ViewHolder : ItemViewBinder<RechargeItem> {
        private lateinit var binding: LayoutBillingDetailViewBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.layout_billing_detail_view, parentView, false)
        }

        override fun findViews(viewContainer: View, position: Int) {
            binding = LayoutBillingDetailViewBinding.bind(viewContainer)
        }

        override fun bindViewData(position: Int, model: RechargeItem, total: Int) {
            binding.ivIcon.setImageResource(R.drawable.ic_gem_s)
            // The product id and the price are joined with two spaces and nulls are skipped, e.g.
            // an order with only a price shows the price alone.
            binding.tvName.text = listOfNotNull(model.productId, model.price).joinToString("  ")
            // createTime is in seconds, like the times of the coins-out list.
            binding.tvTime.text = DateUtils.formatDate(Date(model.createTime * 1000), "yyyy-MM-dd HH:mm")
            // Coins show with a leading plus, e.g. 300 shows "+ 300"; %d needs coins to be an
            // integer type.
            binding.tvCount.text = String.format("+ %d", model.coins)
        }
    }
}
