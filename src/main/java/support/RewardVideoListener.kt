/*
 * Every event here only writes one debug line and goes no further; nothing is rethrown or reported
 * elsewhere. Subclasses override the events they need and can call super to keep the log line.
 */
package support

import app.chat2.Logger
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

/**
 * Logs each event of a reward video; callers override the events they act on.
 */
open class RewardVideoListener : ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() = Logger.d(TAG, "loaded")
    /**
     * Failures print the AdError through its string form, so what appears depends on that class.
     */
    override fun onRewardedVideoAdFailed(errorCode: AdError) = Logger.d(TAG, "failed: $errorCode")
    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) = Logger.d(TAG, "play start")
    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo) = Logger.d(TAG, "play end")
    override fun onRewardedVideoAdPlayFailed(errorCode: AdError, entity: ATAdInfo) = Logger.d(TAG, "play failed: $errorCode")
    override fun onRewardedVideoAdClosed(entity: ATAdInfo) = Logger.d(TAG, "closed")
    override fun onReward(entity: ATAdInfo) = Logger.d(TAG, "reward")

    /**
     * The tag is private, so subclasses can't reuse it, but inherited overrides still log with it.
     */
    private companion object {
        const val TAG = "RewardVideoListener"
    }
}
