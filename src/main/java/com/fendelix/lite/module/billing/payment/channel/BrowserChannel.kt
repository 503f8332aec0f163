/*
 * Runs a purchase through an external web page. It checks the SKU, builds the order parameters
 * (asking for a phone number when the channel currency is EGP), creates the order through the API,
 * and opens the returned link in a Custom Tab or the browser. After a successful order, a
 * confirmation dialog is posted to the main thread one second later. Confirming it verifies the
 * order with a bundle holding the SKU, link, order id and voucher id. release cancels any
 * confirmation dialog still pending.
 */
package com.fendelix.lite.module.billing.payment.channel

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import callback.PayCallback as PurchaseCallback
import app.billing.SkuCallback
import app.dialog.ConfirmPayDialog
import app.dialog.PhoneNumberInputDialog
import app.pay.model.PayChannelInfo
import util.ActivityUtils
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.iab.IabSku
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.repository.SkuRepository

class BrowserChannel(context: Context, flowCallback: SkuCallback) :
    BaseChannel(context, flowCallback) {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        purchaseCallback: PurchaseCallback?
    ) {
        // Disposes any order request left from an earlier launch before a new one starts.
        compositeDisposable.clear()
        // A null or empty product id stops here, before progress is shown, so nothing needs
        // dismissing.
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }
        showProgress()

        // With no channel info set, no order is created and progress is dismissed without
        // reporting an error.
        payChannelInfo?.let { info ->
            buildCreateOrderApiParams(
                info, skuItem, voucher
            ) { params ->
                createOrder(skuItem, voucher, params)
            }
        } ?: run {
            dismissProgress()
        }
    }

    private fun createOrder(skuItem: SkuItem, voucher: Voucher?, params: Map<String, String>) {
        compositeDisposable.add(ApiProvider.instance.createOrder(params, {
            // 下单成功
            val resp = it
            // The dialog is scheduled before the link opens, so it appears one second after the
            // page is launched.
            postConfirmDialog(
                resp.orderId, buildBundle(
                    skuItem, resp.link, resp.orderId, voucher?.id
                )
            )
            dismissProgress()
            openUrl(Uri.parse(it.link))
        }, { error ->
            // 下单失败
            flowCallback.showError(
                skuItem, "create order error", error
            )
            dismissProgress()
        })
        )
    }

    /**
     * 构建createorder接口的请求参数
     */
    private fun buildCreateOrderApiParams(
        channelInfo: PayChannelInfo,
        skuItem: SkuItem,
        voucher: Voucher?,
        callback: (params: Map<String, String>) -> Unit
    ) {
        val params = HashMap<String, String>()
        // If the product id has no matching IAB SKU, pid is sent as an empty string.
        val sku = SkuRepository().iabSkus()[skuItem.productId] as IabSku?
        params["pid"] = sku?.id ?: ""
        params["channelid"] = channelInfo.channelId
        params["countryCode"] = channelInfo.source ?: ""
        params["coupon_history_id"] = voucher?.id ?: ""
        // Only EGP channels ask for a mobile number. Confirming and cancelling both continue the
        // order; cancelling just leaves out the mobile key.
        if (channelInfo.currency == "EGP") {
            PhoneNumberInputDialog(
                context, {
                    params["mobile"] = it
                    callback(params)
                }, {
                    callback(params)
                }).show()
        } else {
            callback(params)
        }
    }

    /**
     * Copies the bundle, channel info and fragment manager so the copy can launch without new
     * setup. Its handler and subscriptions are new.
     */
    override fun newInstance(): BaseChannel {
        val channel = BrowserChannel(context, flowCallback)
        channel.bundle = bundle
        channel.payChannelInfo = payChannelInfo
        channel.fragmentManager = fragmentManager
        return channel
    }

    private fun openUrl(uri: Uri) {
        // A Custom Tab is used only when Chrome exposes the Custom Tabs service. Otherwise the
        // link goes to the default browser.
        if (hasCustomTabsService()) {
            val colors = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.window_bg))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.navi_bg)).build()
            val builder = CustomTabsIntent.Builder()
                .setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_back_16dp))
                .setShowTitle(true).setDefaultColorSchemeParams(colors)
            val intent = builder.build()
            intent.launchUrl(context, uri)
        } else {
            ActivityUtils.openInBrowser(context, uri.toString())
        }
    }

    private fun hasCustomTabsService(): Boolean {
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        intent.setPackage("com.android.chrome")
        val resolveInfos = context.packageManager.queryIntentServices(intent, 0)
        return resolveInfos.isNotEmpty()
    }

    private fun postConfirmDialog(orderId: String, bundle: Bundle) {
        // The 1000 ms delay is counted from a successful order response.
        mainHandler.postDelayed({
            ConfirmPayDialog(context).show {
                verifyOrder(orderId, bundle) {}
            }
        }, 1000)
    }

    override fun release() {
        super.release()
        // Removing every queued callback drops a confirmation dialog that has not been shown yet,
        // so it cannot appear after release.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
