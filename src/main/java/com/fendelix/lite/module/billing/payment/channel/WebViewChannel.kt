/*
 * Runs a payment flow that creates a server order and then opens the returned payment link in the
 * app's own host activity instead of an external app. launchFlow checks the item, shows progress
 * and builds the request parameters, with an extra phone-number prompt for EGP channels, before
 * createOrderFlow sends the order. Failures go to flowCallback.showError, and progress is
 * dismissed on either outcome.
 */
package com.fendelix.lite.module.billing.payment.channel

import android.content.Context
import callback.PayCallback
import app.billing.SkuCallback
import app.dialog.PhoneNumberInputDialog
import app.pay.model.PayChannelInfo
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.repository.SkuRepository
import com.fendelix.lite.module.home.AlioHostActivity

class WebViewChannel(context: Context,flowCallback: SkuCallback) : BaseChannel(context, flowCallback) {
    /**
     * 创建订单
     * @param skuItem SkuItem
     * @param map MutableMap<String, String>
     */
    private fun createOrderFlow(skuItem: SkuItem,voucher: Voucher?, map: MutableMap<String, String>) {
        compositeDisposable.add(ApiProvider.instance.createOrder(map, {
            // The host activity receives the bundle built from the order link, the order id and
            // the voucher id; progress is hidden only after the launch call.
            AlioHostActivity.launch(context, 15, buildBundle(skuItem, it.link, it.orderId,voucher?.id))
            dismissProgress()
        }, { error ->
            flowCallback.showError(skuItem, "create order error", error)
            dismissProgress()
        }))
    }

    private fun buildCreateOrderApiParams(
        channelInfo: PayChannelInfo,
        skuItem: SkuItem,
        voucher: Voucher?,
        callback: (MutableMap<String, String>).() -> Unit
    ) {
        val map = mutableMapOf<String, String>()
        // A missing pid, source or voucher id becomes an empty string, and EGP channels add mobile
        // only when the phone dialog supplies one.
        map["pid"] = (SkuRepository().skuMap[skuItem.productId]?.id) ?: ""
        map["channelid"] = channelInfo.channelId
        map["countryCode"] = channelInfo.source ?: ""
        map["coupon_history_id"] = voucher?.id ?: ""
        if (channelInfo.currency == "EGP") {
            PhoneNumberInputDialog(context,{
                map["mobile"] = it
                callback(map)
            },{
                callback(map)
            }).show()
        }else{
            callback(map)
        }
    }

    override fun newInstance(): BaseChannel {
        // The copy keeps fragmentManager, payChannelInfo and bundle, so it can launch again with
        // the same channel setup.
        return WebViewChannel(context, flowCallback).also {
            it.fragmentManager = fragmentManager
            it.payChannelInfo = payChannelInfo
            it.bundle = bundle
        }
    }
    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        payCallback: PayCallback?
    ) {
        // Clearing the disposables cancels any order request still pending from an earlier launch.
        compositeDisposable.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }
        showProgress()
        payChannelInfo?.run {
            buildCreateOrderApiParams(this,skuItem,voucher) {
                createOrderFlow(skuItem, voucher,this)
            }
        } ?: kotlin.run {
            dismissProgress()
        }
    }

    companion object
}
