/*
 * Wraps the Adjust SDK. init builds a production config, routes its attribution, event-success and
 * event-failure callbacks into this object's private handlers, and then starts the SDK. onResume
 * and onPause forward the activity lifecycle to Adjust. trackPurchase sends a revenue event whose
 * amount is scaled by a multiplier from the server-side purchase config.
 */
package app.support

import android.content.Context
import app.bootstrap.AppBootstrap
import app.chat2.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import com.fendelix.lite.app.user.UserCenter

/**
 * Adjust SDK 帮助类
 */
object AdjustHelper {

    fun init(context: Context) {
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setOnAttributionChangedListener { data -> onAttributionChanged(data) }
        config.setOnEventTrackingSucceededListener { data -> onEventSuccess(data) }
        config.setOnEventTrackingFailedListener { data -> onEventFailed(data) }
        // All three listeners are set on the config before Adjust.onCreate, so they are already
        // registered when the SDK starts.
        Adjust.onCreate(config)
    }

    @JvmStatic
    fun onResume() {
        Adjust.onResume()
    }

    @JvmStatic
    fun onPause() {
        Adjust.onPause()
    }

    fun trackPurchase(amount: Double, currency: String?, orderId: String?) {
        val sdkConfig = UserCenter.instance.getConfig().sdkConfig
        val purchasePostTimes = sdkConfig?.purchasePostTimes
        // The event is skipped only when af_status_off is exactly true; a missing sdkConfig,
        // purchasePostTimes or flag still sends it.
        if (purchasePostTimes?.af_status_off == true) return
        // Revenue multiplier, defaulting to 1.0: an amount of 9.99 with adjust_times 2.0 is
        // reported as 19.98.
        val adjustTimes = purchasePostTimes?.adjust_times ?: 1.0

        val event = AdjustEvent("pd3otx")
        event.setRevenue(amount * adjustTimes, currency)
        event.setOrderId(orderId)
        Adjust.trackEvent(event)
    }

    private fun onAttributionChanged(attribution: AdjustAttribution?) {
        // Callbacks with a null attribution or a null network are dropped without logging.
        if (attribution?.network != null) {
            Logger.info("AdjustSdk", "Attribution: $attribution")
            AppBootstrap.setAdjustNetwork(attribution.network)
        }
    }

    private fun onEventSuccess(eventSuccessData: AdjustEventSuccess) {
        Logger.info("AdjustSdk", "Event success data: $eventSuccessData")
    }

    private fun onEventFailed(eventFailureData: AdjustEventFailure) {
        Logger.info("AdjustSdk", "Event failure data: $eventFailureData")
    }
}
