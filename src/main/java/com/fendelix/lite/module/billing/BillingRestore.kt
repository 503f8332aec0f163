/*
 * Restores and re-verifies purchases through one shared billing connection. When the connection
 * succeeds, in-app and subscription purchases are both queried, and the results come back through
 * onBillingEvent. Each owned purchase is matched to a SKU from the repository, verified with the
 * server, and its local order is updated. checkReportOrder and checkWebPayedOrders re-check orders
 * stored locally against the server. The SKU repository is loaded once, when the object is first
 * initialized.
 */
package com.fendelix.lite.module.billing

import app.bootstrap.AppBootstrap
import com.fendelix.lite.R
import com.fendelix.lite.analysis.AnalysisSdk
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuType
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import com.fendelix.lite.module.billing.payment.google_pay.BillingEvent
import com.fendelix.lite.module.billing.payment.repository.SkuRepository
import com.android.billingclient.api.Purchase
import app.db.DBHelper
import app.db.OrderRecord
import app.db.createOrderFromSku
import app.chat2.Logger
import billing.BillingEventHandler
import billing.BillingManager
import util.ResourceUtils
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object BillingRestore : BillingEventHandler {

    @JvmStatic
    val purchaseQuery = BillingManager(AppBootstrap.appContext, true, ResourceUtils.getString(R.string.restore_purchase), eventHandler = this)
    private val skuRepository = SkuRepository()

    /**
     * A non-null account from verification counts as success. Only then is the account saved and
     * an in-app item consumed; subscriptions are never consumed. The order is updated in both
     * cases, with the verification result.
     */
    private fun handleOwnedPurchasesFlow(
        success: Boolean,
        purchaseList: List<Purchase>?, message: String?,
    ) {
        Logger.log("BillingRestore", "handleOwnedPurchasesFlow:success:${success}, message=${message}, purchaseList=${purchaseList}")
        // A failed query touches no order.
        if (!success) return

        purchaseList?.forEach { purchase ->
            val item = skuRepository.skuMap[purchase.skus[0]]
            if (item != null) {
                ApiProvider.verifyIabPurchase(
                    item.type.key, item.productId,
                    purchase.purchaseToken, purchase.originalJson
                ) { account ->
                    if (account != null) {
                        UserCenter.instance.saveAccount(account)
                        UserCenter.instance.clearAccount()
                        if (item.type == SkuType.INAPP) {
                            purchaseQuery.consume(purchase)
                        }
                    }
                    BaseChannel.updateOrder(
                        purchase.orderId, item.createOrderFromSku(purchase.orderId), account != null
                    )
                }
            }
        }
    }

    /**
     * Each of the two queries answers later as its own owned-purchases event.
     */
    private fun handleBillingConnectionFlow(
        success: Boolean, message: String?,
    ) {
        Logger.log("BillingRestore", "handleBillingConnectionFlow:success:${success}, message=${message}")
        if (!success) return

        purchaseQuery.apply {
            queryPurchases(SkuType.INAPP.key)
            queryPurchases(SkuType.SUBS.key)
        }
    }

    /**
     * Other events are ignored. A safe cast turns non-list data into null, and a null list leads
     * to no action.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?, data: Any?) {
        if (event.isBillingConnectionFlow) {
            handleBillingConnectionFlow(event.isSuccess, message)
        } else if (event.isQueryOwnedPurchasesFlow) {
            handleOwnedPurchasesFlow(event.isSuccess, data as? List<Purchase>, message)
        }
    }

    /**
     * Ids starting with "GPA" trigger a fresh query of both purchase types instead of a database
     * lookup. For other ids, only a stored record with status 0 is checked with the server; a
     * missing record or any other status clears the account.
     */
    fun checkReportOrder(orderId: String?) {
        if (orderId.isNullOrEmpty()) return

        if (orderId.startsWith("GPA")) {
            restoreSubscriptions()
            restoreInAppPurchases()
        } else {
            DBHelper.getInstance().getOrder(orderId) { record: OrderRecord? ->
                if (record != null && record.status == 0) {
                    ApiProvider.fetchUserAccount(orderId) { account ->
                        AnalysisSdk.trackCheckOrder(orderId, account != null)
                        if (account != null) {
                            UserCenter.instance.saveAccount(account)
                        }

                        BaseChannel.updateOrder(orderId, record, account != null)
                    }
                } else {
                    UserCenter.instance.clearAccount()
                }
            }
        }
    }

    /**
     * Exact mode returns the entry whose key equals sku, or null. onEach returns the map, so run
     * yields null when nothing returned early. Loose mode strips a trailing underscore plus two
     * letters: "vip_month_US" gives the stem "vip_month", and "vip_mo" gives "vip". It then
     * returns the first key in map iteration order that contains the stem.
     */
    fun findSkuItem(sku: String, exact: Boolean = true): SkuItem? {
        return if (exact) skuRepository.skuMap.onEach { entry ->
            if (entry.key == sku) {
                return entry.value
            }
        }.run { null } else {
            val matcher = Pattern.compile("^(\\w+?)(?:_[A-Za-z]{2})?$").matcher(sku)
            val search = if (matcher.matches()) {
                matcher.group(1)
            } else sku
            return skuRepository.skuMap.onEach { entry ->
                if (entry.key.contains(search)) {
                    return entry.value
                }
            }.run { null }
        }
    }

    /**
     * The result arrives asynchronously through onBillingEvent.
     */
    fun restoreSubscriptions() {
        purchaseQuery.queryPurchases(SkuType.SUBS.key)
    }

    fun restoreInAppPurchases() {
        purchaseQuery.queryPurchases(SkuType.INAPP.key)
    }

    /**
     * Null or empty results do nothing, and null records are dropped. The server status of each
     * eligible order is passed to updateOrder.
     */
    fun checkWebPayedOrders() {
        DBHelper.getInstance().queryAllUnPayOrders("web") { records ->
            if (records.isNullOrEmpty()) return@queryAllUnPayOrders
            records.filterNotNull().forEach { record ->
                // 单笔订单补单次数达到8次时不再补单，每笔订单至少间隔10秒
                if (record.checkCount < 8 && System.currentTimeMillis() - record.lastModifyTimestamp > TimeUnit.SECONDS.toMillis(10)) {
                    ApiProvider.queryOrderStatus(record.orderId) { result ->
                        BaseChannel.updateOrder(record.orderId, record, result)
                    }
                }
            }
        }
    }

    /**
     * This block runs after the property initializers, so skuRepository exists before load is
     * called.
     */
    init {
        skuRepository.load()
    }
}
