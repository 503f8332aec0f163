/*
 * Provides the shared base for payment channels: subclasses implement launchFlow and newInstance,
 * while this class keeps a lazily built progress dialog, a CompositeDisposable for their Rx work
 * and a bundle of extras filled through putExtras. buildBundle turns a SKU, web link and order id
 * into a result bundle, taking "source" from those extras and title, price and currency from
 * payChannelInfo when it is set. The companion's verifyOrder fetches the user account for an
 * order, reports the outcome, stores it through updateOrder and dispatches the bundle on
 * FragmentResultBus. Other companion helpers list the packages that can open an intent URI and
 * load their icons and labels.
 */
package com.fendelix.lite.module.billing.payment.channel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.pay.AppInfo
import billing.SkuFormatter
import callback.PayCallback
import app.billing.SkuCallback
import com.fendelix.lite.analysis.AnalysisSdk
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.helper.getDefaultPrefs
import com.fendelix.lite.module.billing.model.SkuItem
import app.db.DBHelper
import app.db.OrderRecord
import app.db.createOrderFromBundle
import app.dialog.ProgressDialog
import app.media.PreferenceUtils
import app.pay.model.PayChannelInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.result.FragmentResultBus
import app.support.AdjustHelper
import app.support.FacebookHelper
import app.chat2.StringUtils

abstract class BaseChannel(
    protected val context: Context,
    protected val flowCallback: SkuCallback
) {

    private var progressDialog: ProgressDialog? = null
    /**
     * Holds extras collected by putExtras; buildBundle reads only the "source" key from it.
     */
    protected var bundle = Bundle()
    var payChannelInfo: PayChannelInfo? = null
    var fragmentManager: FragmentManager? = null
    protected val compositeDisposable = CompositeDisposable()

    protected fun showProgress() {
        // The dialog is created once and reused, so repeated calls show the same instance.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context, true)
        }
        progressDialog?.run { show() }
    }

    protected fun dismissProgress() {
        progressDialog?.dismissDialog()
    }

    protected fun getDisposables() = compositeDisposable

    abstract fun launchFlow(
        activity: Context,
        skuItem: SkuItem,
        voucher: Voucher? = null,
        callback: PayCallback? = null
    )

    /**
     * A null voucherId is stored as a null value. If payChannelInfo is null, the title, channel,
     * price and currency keys are left out. Example: title "Card" with reward text "100 coins"
     * gives the title "Card (100 coins)", and an empty reward gives just "Card".
     */
    protected fun buildBundle(
        skuItem: SkuItem,
        weblink: String,
        orderId: String,
        voucherId: String?
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("web_url", weblink)
        bundle.putString("sku", skuItem.productId)
        bundle.putString("sku_type", skuItem.type.key)
        bundle.putString("order_id", orderId)
        bundle.putString("voucher_id", voucherId)
        bundle.putString("source", this.bundle.getString("source"))
        payChannelInfo?.run {
            val reward = SkuFormatter.getRewardText(skuItem)
            if (reward.isNotEmpty()) {
                bundle.putString("title", "$title ($reward)")
            } else {
                bundle.putString("title", title)
            }
            bundle.putString("channel_name", title)
            // The price is stored as the string form of currencyPrice, not as a number.
            bundle.putString("price_micros", currencyPrice.toString())
            bundle.putString("currency", currency)
        }
        return bundle
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so this channel should
     * not start new work after release.
     */
    open fun release() {
        dismissProgress()
        compositeDisposable.dispose()
    }

    /**
     * Entries are written one by one, so a key already in the bundle is overwritten by the map's
     * value.
     */
    open fun putExtras(map: Map<String, String>) {
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            bundle.putString(entry.key, entry.value)
        }
    }

    abstract fun newInstance(): BaseChannel

    open fun onStart() {}

    /**
     * Only hides the dialog; unlike release, it leaves running subscriptions alive.
     */
    fun onClose() {
        dismissProgress()
    }

    companion object {

        /**
         * A non-null account counts as a paid order. The callback runs first, then the order
         * record is updated and the bundle dispatched; the user account is refreshed only on
         * success. The returned Disposable lets the caller cancel the pending fetch.
         */
        fun verifyOrder(orderId: String, bundle: Bundle, callback: ((Boolean) -> Unit)?): Disposable {
            return ApiProvider.fetchUserAccount(orderId) { account ->
                if (account != null) {
                    callback?.invoke(true)
                    updateOrder(orderId, bundle.createOrderFromBundle(), true)
                    FragmentResultBus.dispatch(bundle, true)
                    //更新用户余额
                    UserCenter.getInstance().updateAccount(account)
                    UserCenter.getInstance().refreshUser()
                } else {
                    callback?.invoke(false)
                    updateOrder(orderId, bundle.createOrderFromBundle(), false)
                    FragmentResultBus.dispatch(bundle, false)
                }
            }
        }

        fun updateOrder(orderId: String, newOrder: OrderRecord, success: Boolean) {
            DBHelper.getInstance().getOrder(orderId) {
                // When no record is stored for this id, the one built from the bundle is inserted
                // first and then updated like a stored one.
                val order = it ?: newOrder.apply {
                    if (it == null) {
                        DBHelper.getInstance().createOrder(this)
                    }
                }
                // checkCount grows on every verification, whether it succeeds or fails; status is
                // 1 for success and 0 for failure.
                order.checkCount++
                order.status = if (success) 1 else 0
                order.lastModifyTimestamp = System.currentTimeMillis()
                // The tracked flag makes purchase tracking and the saved last channel happen once
                // per order, even when the same order is verified again.
                if (success && !order.tracked) {
                    trackOrderPurchase(order)
                    PreferenceUtils.putValue(getDefaultPrefs(), "last_pay_choice_channel", order.channelName)
                    order.tracked = true
                }
                DBHelper.getInstance().updateOrder(order)
            }
        }

        fun trackOrderPurchase(orderRecord: OrderRecord) {
            FacebookHelper.logPurchase2(
                orderRecord.channelName,
                orderRecord.productId,
                orderRecord.productType,
                StringUtils.toFloat(orderRecord.price).toDouble(),
                orderRecord.currency,
                UserCenter.currentUser()?.country
            )

            // The stored price string goes through StringUtils.toFloat and is widened to Double
            // for the tracker.
            AdjustHelper.trackPurchase(StringUtils.toFloat(orderRecord.price).toDouble(), orderRecord.currency, orderRecord.orderId)
            AnalysisSdk
                .trackPurchaseSuccess(
                    orderRecord.orderId,
                    orderRecord.channelName.orEmpty(),
                    orderRecord.productId.orEmpty(),
                    orderRecord.productType.orEmpty(),
                    orderRecord.currency
                )
        }

        /**
         * Returns null when parsing fails or any exception is thrown, and an empty list when no
         * activity resolves. On API 22 and above, android-app: URIs are accepted as well as
         * intent: URIs.
         */
        fun findResolvingPackages(context: Context, uri: String): List<String>? {
            return try {
                val intent = Intent.parseUri(
                    uri, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        Intent.URI_ANDROID_APP_SCHEME or Intent.URI_INTENT_SCHEME
                    } else {
                        Intent.URI_INTENT_SCHEME
                    }
                ) ?: return null
                val packageManager = context.packageManager
                val resolveInfos = packageManager.queryIntentActivities(intent, 0)
                val packageNames = mutableListOf<String>()
                resolveInfos.forEach { packageNames.add(it.activityInfo.packageName) }
                packageNames
            } catch (e: Exception) {
                null
            }
        }

        /**
         * getPackageInfo throws for a package that is not installed and nothing here catches it,
         * so callers should pass installed names, such as those from findResolvingPackages.
         * Packages without applicationInfo are skipped.
         */
        fun getAppInfos(context: Context, packageNames: Iterable<String>): List<AppInfo> {
            val appInfos = mutableListOf<AppInfo>()
            val packageManager = context.packageManager
            for (pkg in packageNames) {
                val info = packageManager.getPackageInfo(pkg, 0)
                if (info?.applicationInfo != null) {
                    val icon = info.applicationInfo.loadIcon(packageManager)
                    val pkgName = info.applicationInfo.loadLabel(packageManager)
                    appInfos.add(AppInfo(pkg, icon, pkgName.toString()))
                }
            }
            return appInfos
        }
    }

}
