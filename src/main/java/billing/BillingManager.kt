/*
 * Wraps one BillingClient whose purchase listener is this object; queries need a connection made
 * through reconnect first. querySkuDetailsAsync caches product details by id, and
 * launchPurchaseFlow needs those details, so they must be queried before a purchase. Purchases
 * from successful updates and owned-purchase queries stay cached per product id until consumed.
 * Each asynchronous result is mapped to a success or failure BillingEvent and passed, with its
 * data, to eventHandler.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fendelix.lite.module.billing.payment.google_pay.BillingEvent

/**
 * Google Play Billing for one client: connects, queries products and owned purchases, launches a
 * purchase and consumes it. Every outcome reaches eventHandler as a BillingEvent. The public key is
 * not used: receipts are verified by the server.
 */
class BillingManager(
    context: Context,
    autoConnect: Boolean = false,
    @Suppress("UNUSED_PARAMETER") base64EncodedPublicKey: String,
    private val eventHandler: BillingEventHandler
) : PurchasesUpdatedListener {

    /**
     * setListener(this) sends every purchase result, including a failed launch, to
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    /**
     * Filled by querySkuDetailsAsync and keyed by product id; a new query replaces entries but
     * never removes them.
     */
    private val skuDetails = HashMap<String, SkuDetails>()
    /**
     * Maps each product id to its latest purchase. A purchase that covers several products is
     * stored under each one, and consume removes them all.
     */
    private val purchases = HashMap<String, Purchase>()

    val isReady: Boolean get() = billingClient.isReady

    init {
        // Without autoConnect, the caller must call reconnect before any query or purchase.
        if (autoConnect) reconnect()
    }

    fun reconnect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Any code other than OK becomes BILLING_CONNECTION_FAILED, carrying the library's
                // message and code.
                post(BillingEvent.BILLING_CONNECTED, BillingEvent.BILLING_CONNECTION_FAILED, result, null)
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect has no BillingResult, so the message is fixed text and the code is
                // null; connecting again is left to the caller.
                eventHandler.onBillingEvent(BillingEvent.BILLING_CONNECTION_FAILED, "service disconnected", null, null)
            }
        })
    }

    fun querySkuDetailsAsync(productIds: List<String?>, skuType: String) {
        // Null ids are dropped before the query is built.
        val params = SkuDetailsParams.newBuilder().setSkusList(productIds.filterNotNull()).setType(skuType).build()
        billingClient.querySkuDetailsAsync(params) { result, list ->
            list?.forEach { skuDetails[it.sku] = it }
            // The cache is filled from whatever list came back before the event is posted; the
            // list itself goes to the handler as billingData.
            post(BillingEvent.QUERY_SKU_DETAILS, BillingEvent.QUERY_SKU_DETAILS_FAILED, result, list)
        }
    }

    fun queryPurchases(skuType: String) {
        billingClient.queryPurchasesAsync(skuType) { result, list ->
            if (result.responseCode == BillingResponseCode.OK) keep(list)
            // Owned purchases are cached only on OK, but the list goes to the handler in either
            // case.
            post(BillingEvent.QUERY_OWNED_PURCHASES, BillingEvent.QUERY_OWNED_PURCHASES_FAILED, result, list)
        }
    }

    fun launchPurchaseFlow(activity: Activity, productId: String, uid: String?) {
        // Details exist only after a successful querySkuDetailsAsync. Without them the flow never
        // starts, and PURCHASE_FAILED is sent with a null code.
        val details = skuDetails[productId]
        if (details == null) {
            eventHandler.onBillingEvent(BillingEvent.PURCHASE_FAILED, "no details of $productId", null, null)
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(details)
        uid?.let { params.setObfuscatedAccountId(it) }
        // A failed launch is reported by the library through onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, params.build())
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        // OK gives PURCHASE and USER_CANCELED gives PURCHASE_CANCELLED; any other code, such as
        // ITEM_ALREADY_OWNED, gives PURCHASE_FAILED.
        val event = when (result.responseCode) {
            BillingResponseCode.OK -> BillingEvent.PURCHASE
            BillingResponseCode.USER_CANCELED -> BillingEvent.PURCHASE_CANCELLED
            else -> BillingEvent.PURCHASE_FAILED
        }
        // Only events whose isSuccess holds add the list to the cache, so getPurchase can find a
        // purchase from the flow until it is consumed.
        if (event.isSuccess) keep(list)
        eventHandler.onBillingEvent(event, result.debugMessage, result.responseCode, list)
    }

    fun consume(purchase: Purchase) {
        // Cached entries are removed only on OK, so after a failed consume the purchase stays
        // available to getPurchase for another try.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
            if (result.responseCode == BillingResponseCode.OK) purchase.skus.forEach { purchases.remove(it) }
            post(BillingEvent.CONSUME_PURCHASE, BillingEvent.CONSUME_PURCHASE_FAILED, result, null)
        }
    }

    /**
     * Returns only purchases cached by this instance, and null until an update or an
     * owned-purchases query has stored one.
     */
    fun getPurchase(productId: String): Purchase? = purchases[productId]

    fun destroy() {
        billingClient.endConnection()
    }

    private fun keep(list: List<Purchase>?) {
        // Each product of the purchase points at the same object, replacing any older purchase
        // stored for that product.
        list?.forEach { purchase -> purchase.skus.forEach { purchases[it] = purchase } }
    }

    private fun post(ok: BillingEvent, failed: BillingEvent, result: BillingResult, data: Any?) {
        // Only OK maps to the success event; the debug message and code are passed on in both
        // cases.
        val event = if (result.responseCode == BillingResponseCode.OK) ok else failed
        eventHandler.onBillingEvent(event, result.debugMessage, result.responseCode, data)
    }
}
