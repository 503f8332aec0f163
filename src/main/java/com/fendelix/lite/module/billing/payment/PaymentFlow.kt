/*
 * Runs a purchase. It waits for billing setup, loads the payment channels for the item and shows
 * them in a picker. It launches Google Pay directly when third-party payment is off or no channel
 * comes back. Four template channels keyed by type are built in init, and each loaded channel info
 * gets a fresh instance that is kept in channels until destroy. Results from the channels come
 * back through this object's callbacks and go to the BillingCallback.
 */
package com.fendelix.lite.module.billing.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.FragmentManager
import app.billing.BillingCallback
import app.billing.RetryListener
import app.billing.SkuCallback
import app.dialog.ProgressDialog
import app.chat2.Logger
import app.pay.model.PayChannelInfo
import app.pay.model.createGooglePayChannel
import app.result.FragmentResultBus
import util.ActivityUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.helper.getDefaultPrefs
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import com.fendelix.lite.module.billing.payment.channel.BrowserChannel
import com.fendelix.lite.module.billing.payment.channel.GooglePayChannel
import com.fendelix.lite.module.billing.payment.channel.IntentChannel
import com.fendelix.lite.module.billing.payment.channel.WebViewChannel
import com.fendelix.lite.module.billing.payment.repository.PaymentChannelRepository
import com.fendelix.lite.module.billing.ui.channel.PayChannelsFragment

/**
 * desc: 支付逻辑集合
 */
class PaymentFlow(builder: Builder) : SkuCallback, RetryListener,
    FragmentResultBus.ResultListener {
    private val context: Context = builder.context
    private val fragmentManager: FragmentManager = builder.fragmentManager
    private val callback: BillingCallback? = builder.callback

    /**
     * Template channels keyed by channel type; sortChannels clones them per channel info rather
     * than using them directly.
     */
    private val channelMap = ArrayMap<String, BaseChannel>()
    // 存储已创建的支付渠道实例
    private val channels = ArrayList<BaseChannel>()
    // 支付渠道仓库
    val channelRepository = PaymentChannelRepository()

    init {
        channelMap["GOOGLE_PAY"] = GooglePayChannel(context, this, this)
        channelMap["BROWSER"] = BrowserChannel(context, this)
        channelMap["INTENT"] = IntentChannel(context, this)
        channelMap["WEBVIEW"] = WebViewChannel(context, this)
        // 将额外参数应用到所有渠道
        for (key in channelMap.keys) {
            channelMap[key]?.putExtras(builder.extras)
        }
    }

    private var loadingDialog: ProgressDialog? = null
    /**
     * Set by destroy; makes a late loadChannels callback return without touching channels or UI.
     */
    private var destroyed = false

    private fun showLoading() {
        // Created lazily and reused, so repeated launches don't stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(context, true)
        }
        loadingDialog?.show()
    }

    /**
     * 将渠道信息映射为支付渠道实例，并按最近使用优先排序
     */
    private fun sortChannels(list: List<PayChannelInfo>): List<BaseChannel> {
        // Infos whose channelType has no template are dropped; each match gets its own instance
        // wired to this fragment manager and info.
        val sortedList = list.mapNotNull {
            channelMap[it.channelType]?.newInstance()?.apply {
                fragmentManager = this@PaymentFlow.fragmentManager
                payChannelInfo = it
            }
        }
        // 获取上次使用的支付渠道
        val preferences = getDefaultPrefs()
        // Matched against the channel title, not its type.
        val lastChannel =
            preferences.getString("last_pay_choice_channel", "")
        // 将上次使用的支付渠道排序至前
        return sortedList.sortedWith(Comparator { o1, o2 ->
            compareValues(
                o2.payChannelInfo?.title == lastChannel,
                o1.payChannelInfo?.title == lastChannel
            )
        })
    }

    /**
     * Despite the name, this is the fallback that starts the Google Pay flow directly, and it only
     * shows an error when the GOOGLE_PAY entry is missing or of another type, as after destroy
     * clears the map.
     */
    private fun googlePayFailed(skuItem: SkuItem, reason: String) {
        Logger.d(TAG, "googlePayForFailed: $reason")
        val result = channelMap["GOOGLE_PAY"]
        val channel = if (result is GooglePayChannel) {
            result
        } else {
            null
        }
        channel?.launchFlow(context, skuItem)
            ?: showError(skuItem, "googlePay not found", null)
    }

    override fun showError(skuItem: SkuItem?, reason: String, errorMsg: String?) {
        Logger.d(TAG, "showError: reason:$reason, errorMsg:$errorMsg")
        // The toast needs a live Activity; reason and errorMsg only reach the log.
        if (context is Activity && ActivityUtils.isAlive(context)) {
            ToastUtils.showShort(
                context,
                ResourceUtils.getString(R.string.b_operation_failed)
            )
        }
    }

    /**
     * False until the first onRetry; until then launch only records the item and shows loading.
     */
    private var setupDone = false

    /**
     * Acts as the setup-finished signal: the first call replays a launch that came too early, and
     * later calls do nothing.
     */
    override fun onRetry() {
        if (!destroyed) {
            // 未完成初始化
            if (!setupDone) {
                // 重新调用 launch
                selectedSkuItem?.let {
                    hideLoading()
                    // Must be set before launch, or launch would again see setup pending and
                    // return with loading shown.
                    setupDone = true
                    launch(it)
                }
            }
        }
        // Also set when destroyed or when no item was waiting, so a later launch proceeds at once.
        setupDone = true
    }

    private var selectedSkuItem: SkuItem? = null

    /**
     * Unlike destroy, leaves the templates and created channels in place and only drops the result
     * listener for source.
     */
    fun close(source: String) {
        for (key in channelMap.keys) {
            channelMap[key]?.onClose()
        }
        FragmentResultBus.remove(source, this)

        channelRepository.clear()
    }

    /**
     * Releases both the templates and every instance created during launches; after this, the
     * Google Pay fallback ends in showError because the map is empty.
     */
    fun destroy() {
        for (entry in channelMap.entries) {
            entry.value.release()
        }
        channelMap.clear()

        for (channel in channels) {
            channel.release()
        }
        channels.clear()

        hideLoading()

        destroyed = true

        // 清空 selectedSkuItem
        selectedSkuItem = null

        channelRepository.release()

        FragmentResultBus.unregister(this)
    }


    /**
     * No loading dialog, setup check or tracking in channels; an empty result becomes one Google
     * Pay channel info built from the item and country.
     */
    fun fetchPaymentChannels(
        countryCode: String,
        skuItem: SkuItem,
        result: (list: List<BaseChannel>) -> Unit
    ) {
        channelRepository.loadChannels(skuItem, countryCode) {
            result.invoke(sortChannels(it.ifEmpty {
                listOf(createGooglePayChannel(skuItem, countryCode))
            }))
        }
    }

    /**
     * 启动购买流程
     * 获取可用支付渠道列表，如无可用渠道则自动降级到Google Play
     *
     * @param skuItem 待购买的商品项
     */
    fun launch(skuItem: SkuItem) {
        // Recorded first so onRetry can replay it and onResult can report it.
        selectedSkuItem = skuItem

        if (!setupDone) {
            showLoading()
            Logger.d(TAG, "billing not setup yet")
            return
        }

        // 检查是否启用了第三方支付
        if (!UserCenter.instance.config.thirdPartyPayment) {
            // With third-party payment off, no channel list is fetched.
            this.googlePayFailed(skuItem, "channel disabled")
            return
        }

        showLoading()

        // 获取当前国家/地区信息
        val countryCode = channelRepository.countryItem()?.countryCode

        // 加载支付渠道并处理响应
        channelRepository.loadChannels(skuItem, countryCode) {
            // Dismissed before the destroyed check, so the dialog closes even if the flow was torn
            // down meanwhile.
            hideLoading()

            if (destroyed) return@loadChannels

            if (it.isEmpty()) {
                googlePayFailed(skuItem, "payment channel load failed")
                return@loadChannels
            }

            // 排序并存储可用渠道
            val availableChannels = sortChannels(it)
            // Appended, not replaced: instances from every launch pile up until destroy releases
            // them.
            channels.addAll(availableChannels)

            // Can be empty though the repository returned items, if none of their types has a
            // template.
            if (availableChannels.isEmpty()) {
                googlePayFailed(skuItem, "no availableChannels")
            } else {
                PayChannelsFragment.newInstance(this, skuItem, availableChannels)
                    .show(fragmentManager)
            }
        }

    }

    private fun hideLoading() {
        loadingDialog?.dismissDialog()
    }

    override fun onPurchase(success: Boolean, pending: Boolean, skuItem: SkuItem) {
        callback?.onResult(success, pending, "GOOGLE_PAY", skuItem)
    }

    override fun onResult(result: Bundle, success: Boolean) {
        // The bundle is ignored; the item is the last launched one and is null after destroy.
        callback?.onResult(success, false, "WEBVIEW", selectedSkuItem)
    }

    override fun onSkusLoaded(skuMap: HashMap<Int, List<SkuItem>>) {
        callback?.onUpdate(skuMap)
    }

    companion object {
        private const val TAG = "PaymentFlow"
    }

    class Builder(
        val context: Context,
        val fragmentManager: FragmentManager,
        val callback: BillingCallback?
    ) {
        /**
         * Passed to every template in PaymentFlow's init; repeated keys keep the last value.
         */
        val extras: HashMap<String, String> = HashMap()

        fun putExtra(key: String, value: String): Builder {
            extras[key] = value
            return this
        }

        fun putAllExtras(map: Map<String, String>): Builder {
            extras.putAll(map)
            return this
        }
    }

}
