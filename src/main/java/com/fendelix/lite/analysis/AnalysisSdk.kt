/*
 * Configures the shared Tracker and sends two purchase-related events. init runs configEasyTrack
 * before registerTrackers. configEasyTrack turns debug off, installs a params provider built from
 * account and user state, and sets a fixed key mapping. Each track method builds a fresh
 * TrackParams per call and hands it to Tracker.trackEvent under a fixed event name.
 */
package com.fendelix.lite.analysis

import android.content.Context
import app.account.AccountState
import app.tracker.Tracker
import app.tracker.provider.BaseParamsProvider
import app.tracker.provider.ContextParamsProvider
import app.util.durationStatus
import app.util.toYesNo
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.tracker.core.TrackParams

object AnalysisSdk {

    private fun registerTrackers(context: Context) {
        Tracker.registerProvider(BaseParamsProvider())
        Tracker.registerProvider(ContextParamsProvider(context))
    }

    private fun configEasyTrack() {
        Tracker.setDebugEnabled(false)
        // The lambda reads AccountState and UserCenter each time it runs, so the values follow the
        // state at that moment rather than at setup; union_code is null when no user is current.
        Tracker.setParamsProvider {
            TrackParams().also {
                it.set("balance_status", durationStatus(AccountState.gemsBalance))
                it.set("vip_status", AccountState.isVip.toYesNo())
                it.set("pay_status", AccountState.isPaid.toYesNo())
                it.set("union_code", UserCenter.getCurrentUser()?.unionCode)

                // 默认参数
                it.set("version_code", 13)
            }
        }
        // Each pair maps the left key to the right name; the shown code does not reveal how
        // Tracker applies the pairs.
        Tracker.setGlobalParams(
            mapOf(
                "cur_page" to "from_page",
                "cur_tab" to "from_tab",
                "user_id" to "user_id",
                "user_type" to "user_type"
            )
        )
    }

    fun trackPurchaseSuccess(orderId: String, channelName: String, productId: String, type: String, currency: String?) {
        TrackParams().also {
            it.set("order_id", orderId)
            it.set("channel_name", channelName)
            it.set("product_id", productId)
            it.set("product_type", type)
            // currency may be null and is passed through unchanged.
            it.set("currency", currency)
        }.also {
            Tracker.trackEvent("purchase_success", it)
        }
    }

    fun trackCheckOrder(orderId: String, payResult: Boolean) {
        TrackParams().also {
            it.set("order_id", orderId)
            it.set("pay_result", payResult)
        }.also {
            Tracker.trackEvent("rtm_check_order", it)
        }
    }

    fun init(context: Context) {
        configEasyTrack()
        registerTrackers(context)
    }

}
