/*
 * Shows a non-cancelable bottom-sheet dialog with coin packages in a grid and reports how the
 * purchase ended. Callers build it with newInstance or create, then call show(), which sets a
 * dispatcher state and keeps the screen on; onDestroy undoes both. In onViewCreated a
 * CoinStoreViewModel is set up; its item list goes to setAdapter and its purchase results go to
 * handlePurchaseResult. CountDownHelper ticks refresh the first-recharge card through onTime, and
 * onStopTime removes that card. EventBus account events refresh the balance.
 */
package com.fendelix.lite.module.billing.ui.coin

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.databinding.FragmentBottomCoinStoreBinding
import com.fendelix.lite.databinding.ItemBottomCoinStoreBinding
import com.fendelix.lite.databinding.ItemBottomCoinStoreFirstRechargeBinding
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement
import com.fendelix.tracker.core.TrackParams
import app.account.AccountState
import app.analytics.putTrackParams
import app.analytics.trackEvent
import app.base.ItemViewBinder
import billing.PurchaseResult
import billing.SkuFormatter
import app.event.EventBus as EventBusHelper
import app.event.UserAccountHolder
import listener.BillingDialogListener
import app.media.ScreenFlags
import app.media.ShowDispatcher
import util.ResourceUtils
import app.util.ToastHelper
import app.util.toYesNo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to CountDownHelper from onAttach until onDestroy, so ticks can arrive at any point in
 * between, including before the adapter exists.
 */
class BottomCoinStoreFragment : BaseDialogFragment(), CountDownHelper.CountDownListener {
    private lateinit var binding: FragmentBottomCoinStoreBinding
    /**
     * Stays null until the first item list arrives; setAdapter uses this to choose between
     * building the grid and refreshing it.
     */
    private var coinStoreAdapter: CoinStoreAdapter? = null
    private var coinStoreViewModel: CoinStoreViewModel? = null
    /**
     * Product to select automatically. It is set to null once an item list has been applied, so
     * later list updates do not start the purchase again.
     */
    private var mProductId: String? = null

    @JvmField
    var iBillingDialogListener: BillingDialogListener? = null

    /**
     * Both registrations are removed in onDestroy, not in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemes)
        EventBusHelper.register(this)
        CountDownHelper.getInstance().addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        // Back and outside taps do not dismiss the dialog, so the close button is the only way for
        // the user to leave, and it reports false.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_coin_store, container, false)
        // This is only the value at creation; onChange keeps it current afterwards.
        binding.coinsNum.text = AccountState.gemsBalance.toString()
        // The inactive-coin line is shown only for a positive count; zero or less hides it.
        if (AccountState.totalInactiveCoins > 0) {
            binding.tvInactivatedCoins.text = ResourceUtils.getFormattedString(R.string.inactivated_coins, AccountState.totalInactiveCoins)
            binding.tvInactivatedCoins.visibility = View.VISIBLE
        } else {
            binding.tvInactivatedCoins.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener {
            this.iBillingDialogListener?.onPurchaseFinished(false)
            // dismissAllowingStateLoss does not throw if the fragment state has already been
            // saved.
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Pairs with setState(258) in show() and setState(257) on a successful purchase.
        ShowDispatcher.obtainInstance().notifyShow(TAG)
        ScreenFlags.release(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is pinned to the bottom at full width on each start.
        dialog?.window?.let { window ->
            val lp: WindowManager.LayoutParams = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProductId = arguments?.getString(KEY_PRODUCT_ID)
        // A missing user id becomes an empty string before it is passed to the view model.
        val userId = arguments?.getString(KEY_USER_ID) ?: ""
        trackParams.set("cur_page", TAG)
        trackEvent("coins_show")

        // The view model is scoped to this fragment. Observers use viewLifecycleOwner, so they
        // stop when the view is destroyed.
        coinStoreViewModel = ViewModelProvider(this,  ViewModelProvider.NewInstanceFactory()).get(CoinStoreViewModel::class.java).apply {
            this.init(requireContext(), childFragmentManager, TAG, mapOf(KEY_USER_ID to userId))
            itemsLiveData.observe(viewLifecycleOwner) { items -> setAdapter(items) }
            resultLiveData.observe(viewLifecycleOwner) { purchaseResult -> handlePurchaseResult(purchaseResult) }
        }
    }

    private fun setAdapter(items: List<SkuItem>) {
        // When an adapter already exists, its list is replaced in place. The preselection below
        // runs only on this path, i.e. from the second item list onward.
        coinStoreAdapter?.listData?.apply {
            clear()
            addAll(items)
            coinStoreAdapter?.notifyDataSetChanged()
            mProductId?.let { productId ->
                val pos: SkuItem? = firstOrNull { productId == it.productId }
                pos?.apply {
                    coinStoreViewModel?.onSkuItemClick(this)
                    trackParams.set("product_id", this.productId)
                    trackEvent("click_product")
                }
                mProductId = null
            }
        } ?: run {
            // On the first list the adapter gets a mutable copy of the items, and the grid has 3
            // columns.
            coinStoreAdapter = CoinStoreAdapter(requireContext(), items).apply {
                binding.recycleView.layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT).apply {
                    // The first-recharge item takes the whole row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Example: for [first-recharge, a, b, c, d], row one holds only the
                            // first-recharge card (3 spans), row two holds a, b and c (1 span
                            // each), and row three holds d.
                            val isFirstRecharge = coinStoreAdapter
                                ?.listData
                                ?.get(position)
                                ?.skuPlacement == SkuPlacement.FIRST_RECHARGE.value
                            return if (isFirstRecharge) SPAN_COUNT_FIRST_RECHARGE else SPAN_COUNT_NORMAL
                        }
                    }
                }
                binding.recycleView.adapter = this
            }
        }
    }

    /**
     * Each call must be balanced by onDestroy, which resets the dispatcher state and releases the
     * keep-screen-on flag.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
        ShowDispatcher.obtainInstance().setState(258)
        ScreenFlags.acquire(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(event: UserAccountHolder) {
        binding.coinsNum.text = AccountState.gemsBalance.toString()
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Only the exact channel "GOOGLE_PAY" counts as yes; any other value is no.
        trackParams.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNo())
        trackParams.set("pay_result", result.success.toYesNo())
        trackEvent("purchase_coin")
        // On success the dialog closes. On failure it stays open so the user can pick another
        // package.
        if (result.success) {
            ToastHelper.makeToastFromResource(requireContext(), R.string.thanks_for_joining_us, Toast.LENGTH_SHORT).show()
            this.iBillingDialogListener?.onPurchaseFinished(true)
            ShowDispatcher.obtainInstance().setState(257)
            dismissAllowingStateLoss()
        } else {
            ToastHelper.makeToastFromResource(requireContext(), R.string.transaction_unsuccessful, Toast.LENGTH_SHORT).show()
            this.iBillingDialogListener?.onPurchaseFinished(false)
        }
    }

    /**
     * Binds the full-row first-recharge card. Its countdown text is set from outside by the
     * fragment's onTime.
     */
    inner class FirstRechargeViewHolder : ItemViewBinder<SkuItem>, View.OnClickListener {
        private lateinit var firstRechargeBinding: ItemBottomCoinStoreFirstRechargeBinding
        private lateinit var mSkuItem: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_bottom_coin_store_first_recharge, parentView, false)
        }

        override fun findViews(viewContainer: View, viewType: Int) {
            // The click listener is attached once per inflated view, while bindViewData may run
            // many times for recycled views.
            firstRechargeBinding = ItemBottomCoinStoreFirstRechargeBinding.bind(viewContainer)
            firstRechargeBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            coinStoreViewModel?.onSkuItemClick(mSkuItem)
            trackParams.set("product_id", mSkuItem.productId)
            trackEvent("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, viewType: Int) {
            // mSkuItem is replaced on every bind, so a click always uses the item currently shown.
            mSkuItem = model
            firstRechargeBinding.tvCoins.text = model.counts.toString()
            firstRechargeBinding.tvPrice.text = model.price
            // The save label appears only for a positive discount.
            if (model.discount > 0) {
                firstRechargeBinding.tvSave.visibility = View.VISIBLE
                firstRechargeBinding.tvSave.text = SkuFormatter.getDiscountText(model.discount)
            } else {
                firstRechargeBinding.tvSave.visibility = View.GONE
            }
        }

        fun updateCountDown(value: Long) {
            firstRechargeBinding.countDown.setTime(value)
        }
    }

    /**
     * Finds the first first-recharge item and its adapter index, then the view holder at that
     * index. The holder is null when the card is off screen, and the tick is then skipped. The
     * cast holds because view type 0 always gets a FirstRechargeViewHolder.
     */
    override fun onTime(time: Int) {
        coinStoreAdapter?.listData?.apply {
            val pos: SkuItem? = firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
            pos?.apply {
                val index = indexOf(this)
                val viewHolder = binding.recycleView.findViewHolderForAdapterPosition(index)
                viewHolder?.let {
                    val viewBinder = (it as AbstractAdapter.RWrapViewHolder<*>).viewHolder as FirstRechargeViewHolder
                    viewBinder.updateCountDown(time.toLong())
                }
            }
        }
    }

    /**
     * Removes the first-recharge item whatever the value of over. The index is read before removal
     * so notifyItemRemoved gets its old position; for example, index 0 shifts the coin items up by
     * one.
     */
    override fun onStopTime(over: Boolean) {
        coinStoreAdapter?.listData?.apply {
            val pos: SkuItem? = firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
            pos?.apply {
                val index = indexOf(this)
                remove(this)
                coinStoreAdapter?.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Binds a normal one-column coin package card.
     */
    inner class CoinViewHolder : ItemViewBinder<SkuItem>, View.OnClickListener {
        private lateinit var coinStoreBinding: ItemBottomCoinStoreBinding
        private lateinit var mSkuItem: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_bottom_coin_store, parentView, false)
        }

        override fun findViews(viewContainer: View, viewType: Int) {
            coinStoreBinding = ItemBottomCoinStoreBinding.bind(viewContainer)
            coinStoreBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            coinStoreViewModel?.onSkuItemClick(mSkuItem)
            trackParams.set("product_id", mSkuItem.productId)
            trackEvent("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, viewType: Int) {
            mSkuItem = model
            val discountContent = SkuFormatter.getDiscountText(model.discount)
            val isEmptyDiscount = TextUtils.isEmpty(discountContent)
            // INVISIBLE, unlike GONE, keeps the discount view's space in the layout.
            if (isEmptyDiscount) {
                coinStoreBinding.tvDiscount.visibility = View.INVISIBLE
            } else {
                coinStoreBinding.tvDiscount.visibility = View.VISIBLE
                coinStoreBinding.tvDiscount.text = discountContent
            }
            // The icon depends on the adapter position, so when a first-recharge card sits at 0,
            // coin items start at position 1.
            coinStoreBinding.ivLabel.setImageResource(SkuFormatter.getVipIconRes(position))
            coinStoreBinding.tvCoins.text = model.counts.toString()
            coinStoreBinding.tvPrice.text = model.price
            if (model.rewardCounts > 0) {
                coinStoreBinding.tvCoinsReward.visibility = View.VISIBLE
                // A plus sign is added in front of the formatted reward text, giving for example
                // "+" followed by the x_coins_reward string.
                coinStoreBinding.tvCoinsReward.text = String.format("+%s", ResourceUtils.getFormattedString(R.string.x_coins_reward, model.rewardCounts))
            } else {
                coinStoreBinding.tvCoinsReward.visibility = View.GONE
            }
            if (model.rewardDays > 0) {
                coinStoreBinding.tvVipReward.visibility = View.VISIBLE
                coinStoreBinding.tvVipReward.text = SkuFormatter.getVipTitle(model.rewardDays)
            } else {
                coinStoreBinding.tvVipReward.visibility = View.GONE
            }
        }
    }

    inner class CoinStoreAdapter(context: Context, data: List<SkuItem>) : AbstractAdapter<SkuItem>(context, data.toMutableList()) {
        /**
         * Type 0 and TYPE_COIN (1) must stay distinct: createViewHolder sends every type other
         * than TYPE_COIN to FirstRechargeViewHolder.
         */
        override fun getItemViewType(position: Int, model: SkuItem): Int {
            // 0 is the first-recharge type.
            return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 0 else TYPE_COIN
        }

        override fun createViewHolder(viewType: Int): ItemViewBinder<SkuItem> {
            return if (viewType == TYPE_COIN) CoinViewHolder() else FirstRechargeViewHolder()
        }
    }

    companion object {
        const val TAG: String = "BottomCoinStore"

        private const val KEY_USER_ID = "user_id"
        private const val KEY_PRODUCT_ID = "product_id"

        private const val TYPE_COIN = 1
        /**
         * GRID_SPAN_COUNT and SPAN_COUNT_FIRST_RECHARGE must be equal for the first-recharge card
         * to fill exactly one row.
         */
        private const val GRID_SPAN_COUNT = 3
        private const val SPAN_COUNT_NORMAL = 1
        private const val SPAN_COUNT_FIRST_RECHARGE = 3

        @JvmStatic
        fun newInstance(
            userId: String? = null,
            params: TrackParams? = null
        ): BottomCoinStoreFragment {
            // Same as create with no product to preselect.
            return create(userId, params, null)
        }

        /**
         * The user id is stored even when null. The product id key is added only when it is
         * non-null, so the fragment reads null and selects nothing. Track params are attached to
         * the same bundle through putTrackParams.
         */
        fun create(userId: String?, params: TrackParams?, productId: String?): BottomCoinStoreFragment {
            val bundle = Bundle()
            bundle.putString(KEY_USER_ID, userId)
            productId?.let { bundle.putString(KEY_PRODUCT_ID, it) }
            putTrackParams(bundle, params)
            val fragment = BottomCoinStoreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
