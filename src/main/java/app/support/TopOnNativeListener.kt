/*
 * Native-ad event listener for the TopOn SDK that only writes debug logs: impressions with the ad
 * network type, clicks with the full ad info, and video start, end and progress. It holds no state
 * and triggers no other action.
 */
package app.support

import app.chat2.Logger
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener

class TopOnNativeListener : ATNativeEventListener {
    override fun onAdImpressed(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
        Logger.debug("TopOnSdk", "native ad onAdImpressed:" + atAdInfo?.adNetworkType)
    }

    override fun onAdClicked(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
        Logger.debug("TopOnSdk", "native ad onAdClicked:\n$atAdInfo")
    }

    override fun onAdVideoStart(atNativeAdView: ATNativeAdView?) {
        Logger.debug("TopOnSdk", "native ad onAdVideoStart")
    }

    override fun onAdVideoEnd(atNativeAdView: ATNativeAdView?) {
        Logger.debug("TopOnSdk", "native ad onAdVideoEnd")
    }

    /**
     * The progress value is not included in the log line.
     */
    override fun onAdVideoProgress(atNativeAdView: ATNativeAdView?, progress: Int) {
        Logger.debug("TopOnSdk", "native ad onAdVideoProgress")
    }
}
