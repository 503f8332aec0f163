/*
 * Shows the screen after a video call ends, with the caller's profile, the call length and a list
 * of coin packages to buy. The list comes from LiveRechargeViewModel and is drawn by SkuAdapter,
 * which picks one of two row binders by each item's skuPlacement. Clicks on either kind of row go
 * to rechargeViewModel.onSkuItemClick, and purchase results come back through resultLiveData as a
 * toast and tracking events. The fragment listens to the CountDownHelper singleton from onCreate
 * until onDestroy. Each tick redraws the countdown on the first-recharge row, and a stop removes
 * that row. A successful purchase or the close button finishes the host activity.
 */
package com.fendelix.lite.module.live.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.trackEvent
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.media.ScreenFlags
import app.util.DateFormatUtils
import util.ResourceUtils
import app.util.ToastHelper
import app.util.loadBlurredImage
import app.util.toYesNo
import billing.PurchaseResult
import billing.SkuFormatter
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.call.EndVideoCallModel
import com.fendelix.lite.databinding.FragmentLiveEndRechargeBinding
import com.fendelix.lite.databinding.ItemLiveEndFirstRechargeBinding
import com.fendelix.lite.databinding.ItemLiveEndRechargeBinding
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement
import com.fendelix.lite.module.billing.ui.coin.LiveRechargeViewModel
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.fendelix.lite.util.LocaleSetter
import kotlinx.coroutines.launch

/**
 * Also listens to CountDownHelper, so its tick and stop callbacks come in while the fragment is
 * between onCreate and onDestroy.
 */
class EndRechargeFragment : BaseFragment<ViewHolderMarker>(), CountDownHelper.CountDownListener {

    private lateinit var binding: FragmentLiveEndRechargeBinding
    /**
     * Set in onViewCreated and nullable, so the row click handlers use a safe call and do nothing
     * before it is assigned.
     */
    private var rechargeViewModel: LiveRechargeViewModel? = null

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other code gets
     * from this activity with this class. The user id and end-of-call model are read from it.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(LiveVideoCallViewModel::class.java)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_live_end_recharge, container, false)
        binding.ivClose.setOnClickListener {
            // Calls openFirstRecharge while the fragment is still attached, so requireActivity()
            // succeeds, and only then finishes the activity.
            CountDownHelper.getInstance().openFirstRecharge(requireActivity())
            activity?.finish()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeListener in onDestroy, so the singleton holds no reference to this
        // fragment once it is destroyed.
        CountDownHelper.getInstance().addListener(this)
        // Paired with ScreenFlags.release with the same argument in onDestroy.
        ScreenFlags.acquire(8)
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenFlags.release(8)
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        super.onMove(fromPosition, toPosition)
    }

    override fun onStartTime(duration: Int) {
    }

    override fun onStopTime(stopDuration: Boolean) {
        // Returns early when no adapter is set yet or the first-recharge row is already gone, so
        // repeated stop calls do nothing.
        val adapter = (binding.rvItems.adapter as? SkuAdapter) ?: return
        val items = adapter.listData
        val firstRechargeItem = items.firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return
        // The index is taken before the removal, so notifyItemRemoved gets the old position. For
        // items [first, a, b], it notifies position 0.
        val index = items.indexOf(firstRechargeItem)
        items.remove(firstRechargeItem)
        adapter.notifyItemRemoved(index)
    }

    override fun onTime(duration: Int) {
        val adapter = (binding.rvItems.adapter as? SkuAdapter) ?: return
        val items = adapter.listData
        val firstRechargeItem = items.firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return

        // Returns null when the row is not laid out, for example scrolled off screen, and then
        // this tick is skipped. bindViewData never sets tvTime, so the text changes only on ticks.
        val holder = binding.rvItems.findViewHolderForAdapterPosition(items.indexOf(firstRechargeItem)) ?: return
        // The row found holds a first-recharge item, and createViewHolder builds a
        // FirstRechargeViewHolder for that type, so the cast matches.
        val viewHolder = (holder as AbstractAdapter.RWrapViewHolder<*>).viewHolder
        (viewHolder as FirstRechargeViewHolder).updateCountdown(duration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in order inside one coroutine: the call duration is shown only after the user
        // lookup finishes, even when that lookup returns null.
        lifecycleScope.launch {
            viewModel.getAndSetUserInfo(viewModel.userId)?.let {
                showUserInfo(it)
            }
            showCallInfo(viewModel.endVideoCallModel)
        }
        trackNode.set("cur_page", "EndRechargeFragment")
        trackEvent("coins_show", trackNode.trackParams)
        rechargeViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(LiveRechargeViewModel::class.java).apply {
            val params = mapOf("user_id" to binding.tvUserId.text.toString())
            init(requireActivity(), childFragmentManager, EndRechargeFragment.TAG, params)

            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed even if the fragment remains.
            resultLiveData.observe(viewLifecycleOwner, ::handlePurchaseResult)
            itemsLiveData.observe(viewLifecycleOwner) {
                // A null or empty list hides the list view. Each non-empty emission builds a new
                // adapter, so a first-recharge row removed by onStopTime comes back if the new
                // list contains it.
                if (it.isNullOrEmpty()) {
                    binding.rvItems.visibility = View.GONE
                } else {
                    binding.rvItems.visibility = View.VISIBLE
                    binding.rvItems.adapter = SkuAdapter(context, it)
                }
            }
        }
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Records yes only when the channel is exactly "GOOGLE_PAY". Any other channel is recorded
        // as no.
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNo())
        trackNode.set("pay_result", result.success.toYesNo())
        trackEvent("purchase_coin", trackNode.trackParams)
        if (result.success) {
            ToastHelper.makeToastFromResource(requireContext(), R.string.pay_success, Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else {
            ToastHelper.makeToastFromResource(requireContext(), R.string.pay_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showUserInfo(userInfo: AnchorInfo) {
        binding.tvUserId.text = ResourceUtils.getFormattedString(R.string.user_id, userInfo.userId)
        binding.tvName.text = userInfo.userName
        binding.ivAvatar.setImageURI(userInfo.avatar)
        //显示的时候如果封面为空用头像为背景图片
        val blurredUrl = if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover
        binding.ivBg.loadBlurredImage(blurredUrl, 25, 5)
    }

    private fun showCallInfo(callModel: EndVideoCallModel?) {
        // A null model counts as 0. The duration is multiplied by 1000 before formatting, so 90
        // becomes 90000.
        binding.tvCount.text = DateFormatUtils.formatDuration((callModel?.totalDuration ?: 0L) * 1000)
    }

    private inner class SkuAdapter(context: Context?, data: List<SkuItem>) :
        AbstractAdapter<SkuItem>(context, data.toMutableList()) {
        /**
         * The first-recharge placement gets type 1 and every other item gets 0. createViewHolder
         * maps 0 to ItemViewHolder and any other type to FirstRechargeViewHolder.
         */
        override fun getItemViewType(position: Int, model: SkuItem): Int {
            return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) {
                1
            } else {
                0
            }
        }

        override fun createViewHolder(viewType: Int): ItemViewBinder<SkuItem> {
            return if (viewType == 0) {
                ItemViewHolder()
            } else {
                FirstRechargeViewHolder()
            }
        }
    }

    private inner class ItemViewHolder : ItemViewBinder<SkuItem>, View.OnClickListener {
        /**
         * Holds the item from the latest bindViewData, so after a row is recycled a click acts on
         * the item now shown.
         */
        private lateinit var mSkuItem: SkuItem
        private lateinit var layoutBinding: ItemLiveEndRechargeBinding

        override fun findViews(view: View, position: Int) {
            layoutBinding = ItemLiveEndRechargeBinding.bind(view)
            layoutBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            rechargeViewModel?.onSkuItemClick(mSkuItem)
            trackNode.set("product_id", mSkuItem.productId)
            trackEvent("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, parentPosition: Int) {
            mSkuItem = model
            val discount = SkuFormatter.getDiscountText(model.discount)
            if (TextUtils.isEmpty(discount)) {
                layoutBinding.tvDiscount.visibility = View.GONE
            } else {
                layoutBinding.tvDiscount.visibility = View.VISIBLE
                layoutBinding.tvDiscount.text = discount
            }
            layoutBinding.tvCoins.text = model.counts.toString()
            // The icon is picked by adapter position, not by the item, so the same package can
            // show a different icon at a different position.
            layoutBinding.ivCoin.setImageResource(SkuFormatter.getVipIconRes(position))
            layoutBinding.coinPrice.text = model.price
            // Only a positive rewardDays shows the VIP reward text. Zero or a negative value hides
            // it.
            if (model.rewardDays > 0) {
                layoutBinding.vipReward.visibility = View.VISIBLE
                layoutBinding.vipReward.text = SkuFormatter.getVipTitle(model.rewardDays)
            } else {
                layoutBinding.vipReward.visibility = View.GONE
            }
        }

        override fun createView(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): View {
            return inflater.inflate(R.layout.item_live_end_recharge, parent, false)
        }

    }

    private inner class FirstRechargeViewHolder : ItemViewBinder<SkuItem>, View.OnClickListener {
        private lateinit var mModel: SkuItem
        private lateinit var rechargeBinding: ItemLiveEndFirstRechargeBinding

        override fun findViews(view: View, position: Int) {
            rechargeBinding = ItemLiveEndFirstRechargeBinding.bind(view)
            rechargeBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            rechargeViewModel?.onSkuItemClick(mModel)
            trackNode.set("product_id", mModel.productId)
            trackEvent("click_product")
        }

        /**
         * Splits seconds into hours, minutes and seconds, padded to two digits in the effective
         * locale. 3725 gives 01, 02, 05 and uses the beyond-one-hour string. 125 gives hours 0, so
         * only 02 and 05 go into the below-one-hour string.
         */
        fun updateCountdown(remainingTime: Int) {
            val hours = remainingTime / 3600
            val minutes = remainingTime / 60 % 60
            val seconds = remainingTime % 60
            val hourString = String.format(LocaleSetter.getEffectiveLocale(), "%02d", hours)
            val minutesString = String.format(LocaleSetter.getEffectiveLocale(), "%02d", minutes)
            val secondsString = String.format(LocaleSetter.getEffectiveLocale(), "%02d", seconds)
            val text = if (hours <= 0) {
                ResourceUtils.getFormattedString(R.string.live_customers_end_below_one_hour, minutesString, secondsString)
            } else {
                ResourceUtils.getFormattedString(R.string.live_customers_end_beyond_one_hour, hourString, minutesString, secondsString)
            }
            rechargeBinding.tvTime.text = text
        }

        override fun bindViewData(position: Int, model: SkuItem, parentPosition: Int) {
            mModel = model
            rechargeBinding.tvCoins.text = model.counts.toString()
            rechargeBinding.tvPrice.text = model.price
            val discount = SkuFormatter.getDiscountText(model.discount)
            if (TextUtils.isEmpty(discount)) {
                rechargeBinding.tvSave.visibility = View.GONE
            } else {
                rechargeBinding.tvSave.visibility = View.VISIBLE
                rechargeBinding.tvSave.text = discount
            }
        }

        override fun createView(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): View {
            return inflater.inflate(R.layout.item_live_end_first_recharge, parent, false)
        }

    }

    companion object {
        /**
         * Also passed as the tag to rechargeViewModel.init in onViewCreated.
         */
        const val TAG = "EndRechargeFragment"

        /**
         * Attaches the given bundle as the fragment's arguments. Nothing shown in this class reads
         * them.
         */
        fun newInstance(bundle: Bundle): EndRechargeFragment {
            val fragment = EndRechargeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
