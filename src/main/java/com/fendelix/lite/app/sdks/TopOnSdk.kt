/*
 * Wraps the TopOn ad SDK. It initialises the SDK, keeps one reward video ad and the server's ad
 * config as shared object state, and builds native ads into views. init tags the current user and
 * fetches the config, and that config then decides whether any ad loads. In the reward flow,
 * loadMessageListRewardAd checks its gates, loadRewardAd creates and loads the ad and reports
 * readiness through onReady, and showRewardAd plays it once. A granted reward calls watchAd, which
 * stores the returned config and hands it to the caller.
 */
package com.fendelix.lite.app.sdks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.account.AccountState
import app.api.ApiResponseHandler
import app.api.AppApi
import app.bootstrap.AppBootstrap
import app.chat2.Logger as AppLog
import app.media.ScreenFlags
import network.ApiClient
import support.NativeAdRenderer
import support.RewardVideoListener
import app.support.TopOnNativeListener
import app.util.DateUtils
import rx.createDisposable
import app.util.isAlive
import app.util.subscribe3
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.config.AdConfig
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import java.util.HashMap

object TopOnSdk {
    private const val TAG = "TopOnSdk"

    private const val AD_REWARD_PLACEMENT_IDS: String = "YOUR_REWARD_PLACEMENT_ID"

    private const val AD_NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID"

    private const val AD_NATIVE_SECONDARY_PLACEMENT_ID = "YOUR_NATIVE_SECONDARY_PLACEMENT_ID"


    /**
     * The single reward ad held between loading and showing; showRewardAd clears it, and
     * isRewardAdReady reads it.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null

    /**
     * Blocks parallel loads in loadMessageListRewardAd. The callback passed from there sets it
     * true at load start and false on reward, close, play failure, play end or load failure.
     */
    private var rewardLoading: Boolean = false

    /**
     * The last config stored from getWatchAdConfig or watchAd. It is null until the first success
     * or after clearAdConfig. While null, the isActivite checks let loading through, but chances
     * read as 0.
     */
    var adConfig: AdConfig? = null
        private set

    fun init(context: Context){
        AppLog.info(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName())
        ATSDK.integrationChecking(context.applicationContext)
        ATSDK.init(context.applicationContext, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        ATSDK.testModeDeviceInfo(context.applicationContext) { deviceInfo ->
            logDeviceInfo(deviceInfo)
        }
        // Custom map keys are attached only when a user is signed in; otherwise the SDK gets no
        // user data.
        UserCenter.getUser()?.let { user ->
            ATSDK.initCustomMap(mapOf(
                "USER_ID" to user.userId,
                "CHANNEL" to AppBootstrap.channel,
                "AGE" to DateUtils.getAge(user.birthday),
            ))
        }
        // This is asynchronous, so adConfig stays null until the response arrives; a reward load
        // attempted before then sees 0 chances and does nothing.
        fetchAdConfig()
    }

    fun loadMessageListRewardAd(activity: Activity, lifecycle: Lifecycle, onReady: (isReady: Boolean, adObject: ATRewardVideoAd) -> Unit, reward: (config: AdConfig) -> Unit) {
        if (AccountState.isPaid()) {
            return
        }
        // Only an explicit false stops loading; a null config or a null flag makes the comparison
        // false and falls through.
        if (adConfig?.isActivite == false) {
            return
        }
        // No second load while one is in flight or a ready ad is already held.
        if (rewardLoading || isRewardAdReady()) {
            return
        }
        // A missing config or a missing chances value counts as 0, so no ad loads; for example,
        // chances = 1 loads and chances = 0 skips.
        if ((adConfig?.chances ?: 0) >= 1) {
            rewardVideoAd = loadRewardAd(AD_REWARD_PLACEMENT_IDS, activity, lifecycle, onReady, reward) { isLoading ->
                setRewardLoading(isLoading)
            }
        }
    }

    /**
     * Returns the ad object at once, before loading finishes; the outcome arrives later through
     * onReady. The optional callback tracks the loading state.
     */
    fun loadRewardAd(placementID: String, activity: Activity, lifecycle: Lifecycle, onReady: (isReady: Boolean, adObject: ATRewardVideoAd) -> Unit, reward: (config: AdConfig) -> Unit, callback: ((loading: Boolean) -> Unit)? = null): ATRewardVideoAd {
        callback?.invoke(true)
        val adObject = ATRewardVideoAd(activity.applicationContext, placementID)
        val localExtra = HashMap<String, Any?>()
        // Sends the current user id with the ad request as local extra data.
        localExtra["user_id"] = UserCenter.getUserId()
        adObject.setLocalExtra(localExtra)
        adObject.setAdListener(object : RewardVideoListener() {
            override fun onReward(entity: ATAdInfo) {
                super.onReward(entity)
                callback?.invoke(false)
                // A granted reward asks the server via watchAd; the caller's reward runs only with
                // a non-null config and a live activity, after which the user is refreshed.
                val disposable = requestAdConfig { config ->
                    if (config != null && activity.isAlive()) {
                        reward(config)
                        UserCenter.instance.refreshUser()
                    }
                }
                // Hands the request's disposable to an observer registered on the given lifecycle;
                // a new observer is added for each reward.
                lifecycle.addObserver(
                    RewardLifecycleObserverWrapper(lifecycle, disposable)
                )
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
                super.onRewardedVideoAdPlayStart(entity)
                // The same flag value is released on close and on play failure, so these three
                // calls must stay in step.
                ScreenFlags.acquire(64)
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
                super.onRewardedVideoAdClosed(entity)
                callback?.invoke(false)
                ScreenFlags.release(64)
            }

            override fun onRewardedVideoAdPlayFailed(errorCode: AdError, entity: ATAdInfo) {
                super.onRewardedVideoAdPlayFailed(errorCode, entity)
                callback?.invoke(false)
                ScreenFlags.release(64)
            }

            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo) {
                super.onRewardedVideoAdPlayEnd(entity)
                callback?.invoke(false)
            }

            override fun onRewardedVideoAdFailed(errorCode: AdError) {
                super.onRewardedVideoAdFailed(errorCode)
                callback?.invoke(false)
                // A failed load clears the loading state and tells the caller no ad is ready.
                onReady(false, adObject)
            }

            override fun onRewardedVideoAdLoaded() {
                super.onRewardedVideoAdLoaded()
                // Readiness is only reported here; the caller decides when to call showRewardAd.
                onReady(true, adObject)
            }
        })
        adObject.load()
        return adObject
    }

    /**
     * Does nothing when no ad is held; dropping the reference afterwards lets the next
     * loadMessageListRewardAd start a fresh load.
     */
    fun showRewardAd(activity: Activity) {
        rewardVideoAd?.show(activity)
        rewardVideoAd = null
    }

    /**
     * Exposed as a static method so Java code can set the flag directly.
     */
    @JvmStatic
    fun setRewardLoading(loading: Boolean) {
        this.rewardLoading = loading
    }

    /**
     * Returns the request's disposable. Both a thrown error and a failed response reach the
     * callback as null.
     */
    private fun requestAdConfig(callback: ((response: AdConfig?) -> Unit)?) =
        createDisposable(
            ApiClient.getInstance().create(AppApi::class.java).watchAd(),
            { response ->
                onWatchConfigResponse(callback, response)
            },
            { e->
                onRewardAdError(callback, e)
            }
        )

    /**
     * Unlike requestAdConfig, it returns no disposable, and the callback fires only on success
     * with non-null data.
     */
    fun fetchAdConfig(callback: ((response: AdConfig) -> Unit)? = null) {
        subscribe3(
            ApiClient.getInstance().create(AppApi::class.java).getWatchAdConfig(),
            { response ->
                onAdConfigResponse(callback, response)
            },
        )
    }

    /**
     * After this, loads are gated as if no config had been fetched: the activity checks pass, but
     * chances read 0.
     */
    fun clearAdConfig() {
        adConfig = null
    }

    private fun onRewardAdError(callback: ((response: AdConfig?) -> Unit)?, e: Throwable) {
        AppLog.error(TAG, "watchRewardAd error")
        callback?.invoke(null)
    }

    private fun onWatchConfigResponse(callback: ((response: AdConfig?) -> Unit)?, response: ApiResponse<AdConfig>) {
        // A true result from handleError means failure; adConfig then keeps its previous value.
        if (ApiResponseHandler.handleError(response)) {
            AppLog.error(TAG, "watchRewardAd not 200")
            callback?.invoke(null)
            return
        }
        // On success the data is stored even when it is null, which resets the gates described on
        // adConfig.
        adConfig = response.data as AdConfig?
        callback?.invoke(response.data as AdConfig?)
    }

    private fun onAdConfigResponse(callback: ((response: AdConfig) -> Unit)?, response: ApiResponse<AdConfig>) {
        // Null data is rejected here too, so a successful but empty response keeps the old config.
        if (ApiResponseHandler.handleError(response)|| response.data == null) {
            AppLog.error(TAG, "getAdConfig not 200")
            return
        }
        adConfig = response.data as AdConfig
        callback?.invoke(response.data as AdConfig)
    }

    fun isRewardAdReady(): Boolean {
        // False when no ad is held or the held ad has not finished loading.
        return rewardVideoAd?.isAdReady ?: false
    }

    fun loadNativeAdPrimary(
        activity: Activity,
        lifecycle: Lifecycle,
        listener: (view: View) -> Unit,
    ) = loadNativeAd(
        R.layout.listing_provider_ad_item,
        AD_NATIVE_PLACEMENT_ID,
        activity,
        lifecycle,
        listener
    )

    fun loadNativeAdSecondary(
        activity: Activity,
        lifecycle: Lifecycle,
        listener: (view: View) -> Unit,
    ) = loadNativeAd(
        R.layout.listing_chat_ad_item,
        AD_NATIVE_SECONDARY_PLACEMENT_ID,
        activity,
        lifecycle,
        listener
    )

    /**
     * Shared by both native placements; they differ only in layout and placement id. It uses the
     * same paid and isActivite gates as the reward path.
     */
    private fun loadNativeAd(
        layoutId: Int,
        placementId: String,
        activity: Activity,
        lifecycle: Lifecycle,
        listener: (view: View) -> Unit,
    ) {
        if (AccountState.isPaid()) {
            return
        }
        if (this.adConfig?.isActivite == false) {
            return
        }
        // Declared before construction so the listener can read this instance's loaded nativeAd.
        var atNative: ATNative? = null
        atNative = ATNative(activity.applicationContext, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded(){
                AppLog.info(TAG, "onNativeAdLoaded")
                if (!activity.isAlive()) {
                    return
                }
                // A load that completes while the screen is not resumed is dropped, not deferred.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return
                }
                val nativeAd = atNative?.nativeAd ?: return
                val nativeAdView = ATNativeAdView(activity.applicationContext)
                // The caller gets the empty view before rendering so it can place the view first.
                listener.invoke(nativeAdView)
                val adRender = NativeAdRenderer(layoutId)
                nativeAd.setNativeEventListener(TopOnNativeListener())
                nativeAd.setVideoMute(true)
                nativeAd.renderAdView(nativeAdView, adRender)
                // Only the renderer's clickViews are registered as click targets.
                nativeAd.prepare(nativeAdView, adRender.clickViews, null)
                // Registers an observer for the native ad on the given lifecycle.
                lifecycle.addObserver(
                    NativeAdLifecycleObserverWrapper(lifecycle, nativeAd)
                )
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                AppLog.info(TAG, "onNativeAdLoadFail:" + adError.fullErrorInfo)
            }
        })
        // Starts the request; results come back only through the listener above.
        atNative.makeAdRequest()
    }

    private fun logDeviceInfo(deviceInfo: String?) {
        AppLog.info(TAG, "deviceInfo: $deviceInfo")
    }
}
