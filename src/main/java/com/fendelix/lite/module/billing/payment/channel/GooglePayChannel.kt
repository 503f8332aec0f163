/*
 * Connects a Google Play billing manager to the app's payment-channel callbacks. BillingManager
 * reports every result through onBillingEvent, which routes each event by its kind. A successful
 * connection queries owned purchases and SKU details. The SKU details feed SkuRepository, whose
 * onUpdateSkuItems hands owned-or-active items per placement to flowCallback. New and owned
 * purchases are verified by the server, saved to UserCenter, consumed when one-time, and reported
 * once a shared Counter returns to zero; release tears down the client, pending verifications and
 * the repository.
 */
package com.fendelix.lite.module.billing.payment.channel

import android.app.Activity
import android.content.Context
import billing.BillingEventHandler
import billing.BillingManager
import callback.PayCallback as PurchaseFlowCallback
import app.billing.RetryListener
import app.billing.SkuCallback
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuType
import com.fendelix.lite.module.billing.payment.google_pay.BillingEvent
import com.fendelix.lite.module.billing.payment.repository.SkuRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.db.createOrderFromSku
import app.dialog.GooglePayFailedDialog
import util.ActivityUtils
import app.pay.GooglePayChannelWrapper
import io.reactivex.rxjava3.disposables.Disposable
import util.ResourceUtils
import app.util.isAlive

class GooglePayChannel(
    context: Context,
    flowCallback: SkuCallback,
    private val setupCallback: RetryListener
) : BaseChannel(context, flowCallback), BillingEventHandler,
    SkuRepository.Listener {

    /**
     * Passing this as listener makes the repository call back into onUpdateSkuItems.
     */
    private val skuRepository = SkuRepository(this)

    /**
     * All of the manager's results come back through onBillingEvent, because eventHandler is this
     * channel.
     */
    private var billingClient: BillingManager = BillingManager(
        context,
        base64EncodedPublicKey = ResourceUtils.getString(R.string.google_public_key),
        eventHandler = this
    )

    /**
     * Server-verification subscriptions are kept here so release can dispose any still pending.
     */
    private val disposables = HashSet<Disposable>()

    override fun newInstance(): BaseChannel {
        // The wrapper receives this instance as well as the shared context and callback.
        return GooglePayChannelWrapper(context, flowCallback, this)
    }

    private fun handleBillingConnectionFlow(
        success: Boolean,
        message: String?
    ) {
        ActivityUtils.log(TAG, "handleBillingConnectionFlow:success:$success, message=$message")

        // onRetry runs on every connection result, failed or not, before the early return.
        setupCallback.onRetry()

        if (!success)
            return

        // Owned purchases are queried first, then SKU details; both only after a successful
        // connection.
        queryOwnedPurchases()

        queryAllSkuDetails()
    }

    private fun handleQuerySkuDetailsFlow(
        success: Boolean,
        skuDetailsList: List<SkuDetails>?,
        message: String?
    ) {
        ActivityUtils.log(
            TAG,
            "handleQuerySkuDetailsFlow:success:$success, message=$message, skuDetailsList=$skuDetailsList"
        )

        skuRepository.updateSkuDetails(skuDetailsList)
    }

    private fun handlePurchasesFlow(
        event: BillingEvent,
        purchaseList: List<Purchase>?,
        message: String?
    ) {
        ActivityUtils.log(
            TAG,
            "handlePurchasesFlow:success:${event.isSuccess}, message=$message, purchaseList=$purchaseList"
        )

        // A failure or an empty list ends the flow. Only cancelled and failed events produce an
        // error message; any other failing event just dismisses progress.
        if (!event.isSuccess || purchaseList.isNullOrEmpty()) {
            dismissProgress()

            if (event == BillingEvent.PURCHASE_CANCELLED)
                flowCallback.showError(null, "purchase cancel", message)

            if (event == BillingEvent.PURCHASE_FAILED)
                flowCallback.showError(null, "purchase error", message)

            return
        }

        // The counter counts only purchases whose first SKU is known to skuMap; unknown ones are
        // skipped. For example, with 3 purchases and 1 unknown, it reaches 2, and onPurchase is
        // reported by whichever verification brings it back to zero.
        val counter = Counter(0)
        purchaseList.forEach { purchase ->
            val skuItem = skuRepository.skuMap[purchase.skus[0]] ?: return@forEach
            counter.increment()
            authenticateFromServer(skuItem, purchase, false, counter)
        }

        // No verification was started, so nothing else will end the progress indicator here.
        if (counter.matchesCount(0))
            dismissProgress()
    }

    private fun handleOwnedPurchasesFlow(
        success: Boolean,
        purchaseList: List<Purchase>?,
        message: String?
    ) {
        ActivityUtils.log(
            TAG,
            "handleOwnedPurchasesFlow:success:$success, message=$message, purchaseList=$purchaseList"
        )

        // Owned purchases are verified with silent set to true, so the callback can tell a restore
        // from a fresh buy.
        if (!success || purchaseList.isNullOrEmpty()) {
            dismissProgress()
            return
        }

        val counter = Counter(0)
        purchaseList.forEach { purchase ->
            val skuItem = skuRepository.skuMap[purchase.skus[0]] ?: return@forEach
            counter.increment()
            authenticateFromServer(skuItem, purchase, true, counter)
        }
    }

    private fun handleConsumePurchaseFlow(
        success: Boolean,
        message: String?
    ) {
        // The consume result is only logged; a failed consume changes nothing here.
        ActivityUtils.log(
            TAG,
            "handleConsumePurchaseFlow:success:$success, message=$message"
        )
    }

    override fun putExtras(map: Map<String, String>) {
        super.putExtras(map)

        // Reconnecting repeats the connection flow, which re-queries purchases and SKU details.
        billingClient.reconnect()
    }

    fun refreshSkus() {
        skuRepository.load()
    }

    private fun queryOwnedPurchases() {
        ActivityUtils.log(TAG, "queryOwnedPurchases:")
        // Each query produces its own owned-purchases event, and so its own Counter.
        billingClient.queryPurchases(SkuType.INAPP.key)
        billingClient.queryPurchases(SkuType.SUBS.key)
    }

    private fun authenticateFromServer(
        skuItem: SkuItem,
        purchase: Purchase,
        silent: Boolean,
        counter: Counter
    ) {
        ActivityUtils.log(TAG, "authenticateFromServer:")
        // verifyIabPurchase gets the type key, product id, token and raw purchase JSON; a non-null
        // iabStatus in the callback means the server accepted the purchase.
        disposables += ApiProvider.verifyIabPurchase(
            skuItem.type.key,
            skuItem.productId,
            purchase.purchaseToken,
            purchase.originalJson
        ) { iabStatus ->
            iabStatus?.let {
                UserCenter.instance.saveAccount(it)
                UserCenter.instance.updateSession()

                // One-time products are consumed so they can be bought again; subscriptions are
                // never consumed.
                if (SkuType.INAPP == skuItem.type)
                    billingClient.consume(purchase)
            }

            // The order is recorded whether or not verification succeeded, with the outcome as a
            // flag.
            updateOrder(
                purchase.orderId,
                skuItem.createOrderFromSku(purchase.orderId),
                (iabStatus != null)
            )

            counter.release()

            if (counter.matchesCount(0))
                // Only the result and SKU of the verification that drops the count to zero are
                // reported.
                flowCallback.onPurchase(iabStatus != null, silent, skuItem)
        }
    }

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        skuPurchaseFlowCallback: PurchaseFlowCallback?
    ) {
        // A missing product id is rejected before touching the billing client.
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            skuPurchaseFlowCallback?.release()
            return
        }

        if (!billingClient.isReady) {
            // The failure dialog is shown only when it can be attached to a live Activity, but the
            // callback is released either way.
            if (context is Activity && context.isAlive)
                GooglePayFailedDialog(context).show()

            skuPurchaseFlowCallback?.release()
            return
        }

        // Progress is shown before the context check, so the invalid-context branch still runs
        // with it visible.
        showProgress()

        if (context is Activity && context.isAlive) {
            billingClient.launchPurchaseFlow(
                activity = context,
                productId = skuItem.productId,
                uid = UserCenter.uid()
            )
        } else {
            flowCallback.showError(skuItem, "invalid context to purchase sku")
        }

        // The purchase-flow callback is released on every path, once the flow has been handed to
        // the billing client.
        skuPurchaseFlowCallback?.release()
    }

    fun queryAllSkuDetails() {
        ActivityUtils.log(TAG, "queryAllSkuDetails:")
        // One details query is sent per type, with type strings matched ignoring case; a SKU of
        // any other type is queried by neither.
        val iabSkus = skuRepository.iabSkus()

        // INAPP
        val inappProductIds = iabSkus.values
            .filter { it.type.equals(SkuType.INAPP.key, ignoreCase = true) }
            .map { it.productId }
        billingClient.querySkuDetailsAsync(inappProductIds, SkuType.INAPP.key)

        // SUBS
        val subsProductIds = iabSkus.values
            .filter { it.type.equals(SkuType.SUBS.key, ignoreCase = true) }
            .map { it.productId }
        billingClient.querySkuDetailsAsync(subsProductIds, SkuType.SUBS.key)
    }

    override fun onBillingEvent(
        event: BillingEvent,
        message: String?,
        responseCode: Int?,
        billingData: Any?
    ) {
        // The first matching flag wins, so an event is handled by exactly one branch.
        if (event.isBillingConnectionFlow) {
            handleBillingConnectionFlow(event.isSuccess, message)
            return
        }

        if (event.isQuerySkuDetailsFlow) {
            // The safe cast yields null when billingData is not a list.
            handleQuerySkuDetailsFlow(event.isSuccess, billingData as? List<SkuDetails>, message)
            return
        }

        if (event.isPurchaseFlow) {
            // On ITEM_ALREADY_OWNED, no failure is reported; the owned purchase is then verified
            // through the silent owned-purchases path.
            if (BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == responseCode) {
                // Item is already owned: sync owned purchases instead
                queryOwnedPurchases()
            } else {
                handlePurchasesFlow(event, billingData as? List<Purchase>, message)
            }
            return
        }

        if (event.isQueryOwnedPurchasesFlow) {
            handleOwnedPurchasesFlow(event.isSuccess, billingData as? List<Purchase>, message)
            return
        }

        if (event.isConsumePurchaseFlow) {
            handleConsumePurchaseFlow(event.isSuccess, message)
            return
        }
    }

    override fun release() {
        super.release()

        // The billing client is destroyed first, then pending verifications are disposed so their
        // callbacks do not fire afterward.
        billingClient.destroy()

        for (disposable in disposables)
            disposable.dispose()

        disposables.clear()

        skuRepository.clear()
    }

    /**
     * Results are keyed by placement. Within each placement, an item is kept only if it is active
     * or already owned; it gets its purchase and placement attached.
     */
    override fun onUpdateSkuItems(skuItems: HashMap<Int, MutableMap<String, SkuItem>>) {
        ActivityUtils.log(TAG, "onUpdateSkuItems:")
        val result = hashMapOf<Int, List<SkuItem>>()

        for (entry in skuItems) {
            val localSkuItems = mutableListOf<SkuItem>()
            for (skuItem in entry.value.values) {
                val purchase = billingClient.getPurchase(skuItem.productId)
                if (!skuItem.isActive && purchase == null)
                    continue

                skuItem.purchase = purchase
                skuItem.skuPlacement = entry.key
                localSkuItems += skuItem
            }

            // Items are ordered by ascending priority; for example, priorities 3, 1, 2 become 1,
            // 2, 3.
            if (localSkuItems.size > 1)
                localSkuItems.sortBy { it.priority }

            result[entry.key] = localSkuItems
        }

        flowCallback.onSkusLoaded(result)
    }

    // Tracks purchases still awaiting server verification
    private inner class Counter(private var count: Int) {

        /**
         * The count is not synchronized, so increments and releases rely on being called from one
         * thread.
         */
        fun increment() {
            count++
        }

        fun release() {
            count--
        }

        /**
         * The parameter shadows the field, so this.count is needed to read the stored value.
         */
        fun matchesCount(count: Int): Boolean {
            return count == this.count
        }
    }

    companion object {
        internal const val TAG = "GooglePayChannel"
    }


}
