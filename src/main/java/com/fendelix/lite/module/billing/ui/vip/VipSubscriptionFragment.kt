/*
 * Shows a VIP subscription screen with a banner of feature pages and a list of subscription
 * options loaded by the view model. onViewCreated builds the views, subscribes to the view model's
 * option list and purchase result before calling init, and sends back presses to a quit dialog.
 * Tapping a row makes it the single selected option, and continue passes that option to the view
 * model, or first to a resubscription reminder when the account is already VIP. Each purchase
 * result is tracked; success shows a dialog and finishes the activity, and failure shows a toast.
 */
package com.fendelix.lite.module.billing.ui.vip

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentVipSubscriptionBinding
import com.fendelix.lite.databinding.ItemVipSubscriptionBinding
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.discover.view.RTLCircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.media.ScreenFlags
import app.media.ShowDispatcher
import util.ResourceUtils as ResUtils
import app.util.ToastHelper
import util.applyLinkSpans
import util.openUrl
import app.util.toYesNo
import app.analytics.trackEvent
import app.account.AccountState
import app.dialog.ResubReminderDialog
import app.dialog.VipQuitDialog
import app.dialog.VipSubscribedDialog
import app.dialog.showSafely
import app.dradevex.VipSkuItem
import billing.PurchaseResult
import billing.SkuFormatter

class VipSubscriptionFragment : BaseFragment<ViewHolderMarker>() {

    /**
     * Created lazily on first access with NewInstanceFactory and scoped to this fragment, so the
     * view model must have a no-argument constructor.
     */
    private val viewModel: VipSubscriptionViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[VipSubscriptionViewModel::class.java]
    }
    private lateinit var binding: FragmentVipSubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenFlags.acquire(4)
        // onDestroy later notifies the same dispatcher with TAG, and a successful purchase sets a
        // different state from the confirmation dialog.
        ShowDispatcher.obtainInstance().setState(258)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_subscription, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the acquire in onCreate.
        ScreenFlags.release(4)
        ShowDispatcher.obtainInstance().notifyShow(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchVipItems()
        // Tied to viewLifecycleOwner so the callback goes away with the view; while it is active,
        // back opens the quit dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showQuitDialog()
                }
            }
        )
        trackEvent("vip_show")
    }

    private fun fetchVipItems() {
        binding.progressBar.changeVisibility(View.VISIBLE)
        // Both observers are registered before init, so values posted during init reach this
        // fragment; the spinner stays visible until the first list arrives.
        viewModel.wrapSkuItemsLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.changeVisibility(View.GONE)
            updateSkuList(it)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner, ::handlePurchaseResult)
        viewModel.init(requireActivity(), childFragmentManager, TAG)
    }

    private fun finishActivity() {
        activity?.finish()
        // enter and exit animations for closing the screen
        activity?.overridePendingTransition(2130772003, 2130772020)
    }

    private fun setUpViews() {
        // Bundle.getString with a default also returns "message_chat" when the key holds null, so
        // createArguments(null) lands on that type.
        val type = arguments?.getString(TYPE, "message_chat")
        binding.apply {
            banner.setIndicator(RTLCircleIndicator(requireContext()))
                .setAdapter(VipSubscriptionBannerAdapter(viewModel.dradeVexItems))
                .addBannerLifecycleObserver(viewLifecycleOwner)
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The page position is used directly as an index into dradeVexItems.
                        val item = viewModel.dradeVexItems[position]
                        tvTitle.text = ResUtils.getString(item.titleResId)
                        tvDesc.text = ResUtils.getString(item.descResId)
                        tvTitle.setTextColor(ResUtils.getColor(item.textColorResId))
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
            // If the matching type sits at index 2, the banner is set to item 3; if no type
            // matches, indexOfFirst gives -1 and the banner is set to 0.
            banner.setCurrentItem(viewModel.dradeVexItems.indexOfFirst { it.type == type } + 1)
            tvContinue.setOnClickListener {
                onClickContinue()
            }
            ivClose.setOnClickListener {
                showQuitDialog()
            }

            // Link spans are told apart only by their order: the first link opens the Play help
            // page and every later link opens the terms page.
            vipNotify.text = HtmlCompat.fromHtml(ResUtils.getString(R.string.vip_notify), HtmlCompat.FROM_HTML_MODE_LEGACY).applyLinkSpans { index ->
                if (index == 0) {
                    requireContext().openUrl("https://support.google.com/googleplay/answer/7018481")
                } else {
                    requireContext().openUrl("https://service.example/terms")
                }
            }

            // Without this movement method the link spans render but do not respond to taps.
            vipNotify.movementMethod = LinkMovementMethod.getInstance()

        }
    }

    private fun onClickContinue() {
        // Nothing happens when no adapter is installed yet or no row is selected, because the safe
        // calls end in null and the let block is skipped.
        val adapter = binding.rvItems.adapter as? AbstractAdapter<VipSkuItem>
        val selectedItem = adapter?.listData?.firstOrNull { it.isSelected }
        selectedItem?.skuItem?.let { skuItem ->
            if (AccountState.isVip()) {
                showReSubscriptionDialog(skuItem)
                return
            }
            viewModel.onSkuItemClick(skuItem)
            trackNode.set("product_id", skuItem.productId)
            trackEvent("click_product")
        }
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Properties are set on trackNode before trackEvent, so they are attached to the
        // purchase_vip event.
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNo())
        trackNode.set("pay_result", result.success.toYesNo())
        trackEvent("purchase_vip")
        if (result.success) {
            // The dialog's callback updates the dispatcher state, while the activity is finished
            // right after the dialog is shown.
            VipSubscribedDialog(requireContext()) {
                ShowDispatcher.obtainInstance().setState(257)
            }.showSafely()
            finishActivity()
        } else {
            ToastHelper.makeToastFromResource(requireContext(), R.string.cant_purchase, 0).show()
        }
    }

    private fun showQuitDialog() {
        VipQuitDialog(requireContext(), { finishActivity() }).showSafely()
    }

    private fun showReSubscriptionDialog(skuItem: SkuItem) {
        ResubReminderDialog(requireContext(), {
            viewModel.onSkuItemClick(skuItem)
            trackNode.set("product_id", skuItem.productId)
            trackEvent("click_product")
        }).showSafely()
    }

    private fun updateSkuList(list: List<VipSkuItem>) {
        // An empty list leaves any current adapter in place; each non-empty list installs a new
        // adapter over a copy of the list, which drops the previous selection state.
        if (list.isNotEmpty()) {
            binding.rvItems.adapter = object : AbstractAdapter<VipSkuItem>(requireContext(), ArrayList(list)) {
                override fun createViewHolder(position: Int): ItemViewBinder<VipSkuItem> {
                    return SubscriptionHolder()
                }

            }
        }
    }

    /**
     * The same TAG is passed to init, to the dispatcher and returned here as the page name.
     */
    override fun getCurrentPage(): String {
        return TAG
    }

    /**
     * Declared inner so onClick can reach the fragment's binding and the adapter installed on it.
     */
    inner class SubscriptionHolder : ItemViewBinder<VipSkuItem>, View.OnClickListener {

        /**
         * Holds the model last bound to this holder; onClick uses it to decide which row becomes
         * selected.
         */
        private var item: VipSkuItem? = null
        private lateinit var subscriptionBinding: ItemVipSubscriptionBinding
        override fun findViews(viewContainer: View, baseItemPosition: Int) {
            subscriptionBinding = ItemVipSubscriptionBinding.bind(viewContainer)
            subscriptionBinding.root.setOnClickListener(this)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_vip_subscription, parentView, false)
        }

        override fun bindViewData(contentIndex: Int, model: VipSkuItem, baseItemPosition: Int) {
            item = model
            subscriptionBinding.apply {
                tvValidity.text = model.periodLabel
                tvPrice.text = model.price
                tvWeekPrice.text = model.weeklyPrice
                // A reward of 50 shows as "+50"; zero or negative rewards hide the label.
                if(model.skuItem.rewardCounts > 0) {
                    tvCoinsReward.visibility = View.VISIBLE
                    tvCoinsReward.text = String.format("+%s", model.skuItem.rewardCounts)
                } else {
                    tvCoinsReward.visibility = View.GONE
                }

                root.setBackgroundResource(
                    if (model.isSelected) R.drawable.bg_vip_period_selected else R.drawable.bg_vip_period_unselected
                )
                tvValidity.isSelected = model.isSelected
                tvDiscount.isSelected = model.isSelected
                tvCoinsReward.isSelected = model.isSelected
                tvWeekPrice.isSelected = model.isSelected
                tvPrice.isSelected = model.isSelected
                // The discount shows only on the selected row and only when the text is not empty;
                // INVISIBLE keeps its space, so rows keep the same layout when selection moves.
                val discount = SkuFormatter.getDiscountText(model.skuItem.discount)
                if (!discount.isNullOrEmpty() && model.isSelected) {
                    tvDiscount.visibility = View.VISIBLE
                    tvDiscount.text = discount
                } else {
                    tvDiscount.visibility = View.INVISIBLE
                }
            }

        }

        override fun onClick(v: View) {
            val adapter = binding.rvItems.adapter as? AbstractAdapter<VipSkuItem>
            // Rows are compared by productId, so tapping the already selected row returns early
            // without refreshing.
            if (adapter?.listData?.find { it.isSelected }?.skuItem?.productId == item?.skuItem?.productId) return
            // Clearing every flag before setting this one keeps at most one row selected, and the
            // full refresh redraws both the old and the new selection.
            adapter?.listData?.forEach { it.isSelected = false }
            item?.isSelected = true
            adapter?.notifyDataSetChanged()
        }

    }

    companion object {
        const val TYPE = "type"
        const val TAG = "VipSubscriptionFragment"

        /**
         * Stores the type under TYPE; setUpViews reads it to choose the starting banner page.
         */
        fun createArguments(type: String?): Bundle = bundleOf(TYPE to type)

        fun newInstance(args: Bundle): VipSubscriptionFragment = VipSubscriptionFragment().apply {
            arguments = args
        }
    }

}
