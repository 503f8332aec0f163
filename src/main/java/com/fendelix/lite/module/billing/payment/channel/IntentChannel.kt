/*
 * Runs a payment flow that creates a server order and hands the returned payment link to another
 * installed app. launchFlow checks the item, shows progress and builds the request parameters,
 * asking for a phone number first when the channel currency is EGP. createOrderFlow then finds the
 * apps that can open the link. With one app the link opens directly; with several, a picker
 * fragment lets the user choose. In both cases a confirm dialog is posted a second later so the
 * user can start order verification, and release drops any post still pending.
 */
package com.fendelix.lite.module.billing.payment.channel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import callback.PayCallback
import app.billing.SkuCallback
import app.dialog.ConfirmPayDialog
import app.dialog.PhoneNumberInputDialog
import app.pay.model.PayChannelInfo
import util.ActivityUtils
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.repository.SkuRepository
import com.fendelix.lite.module.billing.ui.channel.SelectAppFragment

class IntentChannel(context: Context, flowCallback: SkuCallback) :
    BaseChannel(context, flowCallback) {
    /**
     * Main-thread handler used only for the delayed confirm dialog; release clears it so no dialog
     * appears after the channel is released.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 创建订单
     * @param skuItem SkuItem
     * @param map MutableMap<String, String>
     */
    private fun createOrderFlow(skuItem: SkuItem, voucher: Voucher?, map: MutableMap<String, String>) {
        compositeDisposable.add(ApiProvider.instance.createOrder(map, {
            // Progress is dismissed before any other success handling, so each early return below
            // leaves no spinner behind.
            dismissProgress()
            // 查找可以处理支付链接的app
            val apps = BaseChannel.findResolvingPackages(context, it.link)
            if (apps.isNullOrEmpty()) {
                flowCallback.showError(skuItem, "No apps detected that provide this feature")
                return@createOrder
            }
            // 优先使用订单指定的app，然后再补充其他的app
            val packages = if (it.packageNames.isNullOrEmpty()) {
                apps
            } else {
                it.packageNames.plus(apps)
            }
            val appInfos = BaseChannel.getAppInfos(context, packages)
            if (appInfos.isEmpty()) {
                flowCallback.showError(skuItem, "No apps detected that provide this feature")
                return@createOrder
            }
            // With exactly one usable app the link opens straight in it, and the confirm dialog is
            // queued just before the launch.
            if (appInfos.size == 1) {
                // 直接拉起第三方app
                scheduleConfirmDialog(this, it.orderId, buildBundle(skuItem, it.link, it.orderId, voucher?.id))
                ActivityUtils.openInPackage(context, it.link, appInfos[0].packageName)
                return@createOrder
            }
            // 展示可选app列表
            fragmentManager?.run {
                SelectAppFragment.newInstance(it.link, appInfos) {
                    scheduleConfirmDialog(this@IntentChannel, it.orderId, buildBundle(skuItem, it.link, it.orderId, voucher?.id))
                }.show(this)
            }
        }, { error ->
            flowCallback.showError(skuItem, "create order error", error)
            dismissProgress()
        }))
    }

    private fun scheduleConfirmDialog(channel: IntentChannel, orderId: String, bundle: Bundle) {
        channel.postConfirmDialog(orderId, bundle)
    }

    private fun showConfirmDialog(channel: IntentChannel, orderId: String, bundle: Bundle) {
        ConfirmPayDialog(channel.context)
            .show {
                // Confirming passes the order id and bundle to verifyOrder with an empty
                // completion.
                verifyOrder(orderId, bundle) { }
            }
    }

    private fun buildCreateOrderApiParams(
        channelInfo: PayChannelInfo,
        skuItem: SkuItem,
        voucher: Voucher?,
        callback: (MutableMap<String, String>).() -> Unit
    ) {
        val map = mutableMapOf<String, String>()
        // pid falls back to an empty string when the product id has no entry in skuMap.
        map["pid"] = (SkuRepository().skuMap[skuItem.productId]?.id) ?: ""
        map["channelid"] = channelInfo.channelId
        map["countryCode"] = channelInfo.source ?: ""
        map["coupon_history_id"] = voucher?.id ?: ""
        // EGP channels ask for a phone number first; the first callback stores it under mobile and
        // the second continues without it, so the order request is sent either way.
        if (channelInfo.currency == "EGP") {
            PhoneNumberInputDialog(context, {
                map["mobile"] = it
                callback(map)
            }, {
                callback(map)
            }).show()
        } else {
            callback(map)
        }
    }

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        payCallback: PayCallback?
    ) {
        // Disposing earlier requests keeps a previous order callback from running into this new
        // flow.
        compositeDisposable.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }
        showProgress()
        // Without payChannelInfo the flow stops after hiding progress, with no error callback.
        payChannelInfo?.run {
            buildCreateOrderApiParams(this, skuItem, voucher) {
                createOrderFlow(skuItem, voucher, this)
            }
        } ?: kotlin.run {
            dismissProgress()
        }
    }

    /**
     * The new channel receives only the context and callback; fragmentManager and payChannelInfo
     * are not carried over.
     */
    override fun newInstance(): BaseChannel {
        return IntentChannel(context, flowCallback)
    }

    override fun release() {
        super.release()
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun postConfirmDialog(orderId: String, bundle: Bundle) {
        // After 1000 ms showConfirmDialog runs on the main looper, unless release removes the post
        // first.
        mainHandler.postDelayed({
            showConfirmDialog(this, orderId, bundle)
        }, 1000)
    }

    companion object
}
