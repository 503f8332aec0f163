/*
 * Routes an aliolite link string to the matching screen, dialog or action on the given activity.
 * dispatch parses the string as a Uri, matches on scheme plus authority only, reads arguments from
 * query parameters, and passes the caller's TrackParams through to each launch. The class keeps no
 * state of its own between calls. The constructor's source tag is used only for the login screens.
 */
package com.fendelix.lite.module.deeplink

import android.net.Uri
import com.fendelix.im.IMKit
import com.fendelix.im.chat.ChatFragment
import app.analytics.trackEvent
import app.dialog.RewardCoinsDialog
import app.media.UpgradeChecker
import app.support.AiHelpHelper
import com.fendelix.lite.app.user.UserCenter
import util.ActivityUtils
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.discover.BrowseFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.search.SearchFragment
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.lite.module.user.account.LoginFragment
import com.fendelix.tracker.core.TrackParams
import kotlin.system.exitProcess

/**
 * baseActivity provides the context and fragment manager for every launch. viewModel may be null,
 * in which case direct_recharge skips the purchase call.
 */
class DeepLinkDispatcher(
    private val baseActivity: BaseActivity,
    private val source: String,
    val viewModel: DirectPurchaseViewModel?,
) {

    /**
     * Returns false for a null link or an unknown scheme and authority, and true otherwise.
     * trackParams may be null and is passed on as it is.
     */
    fun dispatch(linkIn: String?, trackParams: TrackParams?): Boolean {
        if (linkIn == null) return false
        val uri = Uri.parse(linkIn)
        when (uri.scheme + "://" + uri.authority) {
            //导航跳转
            "aliolite://view_anchor_detail" -> {
                val id = uri.getQueryParameter("id")
                AlioHostActivity.launch2(
                    baseActivity,
                    5,
                    DetailFragment.createBundle(id),
                    trackParams
                )
            }

            "aliolite://search" -> {
                val key = uri.getQueryParameter("key")
                AlioHostActivity.launch2(
                    baseActivity,
                    10,
                    SearchFragment.buildArgs(key),
                    trackParams
                )
            }

            "aliolite://browser" -> {
                val url = uri.getQueryParameter("url")
                val title = uri.getQueryParameter("title")
                AlioHostActivity.launch2(
                    baseActivity,
                    12,
                    BrowseFragment.createArguments(url, title),
                    trackParams
                )
            }

            "aliolite://subscription" -> {
                AlioHostActivity.launch2(
                    baseActivity,
                    17,
                    VipSubscriptionFragment.createArguments("message_chat"),
                    trackParams
                )
            }

            "aliolite://conversation" -> {
                // If IM is not connected, the link is dropped at once with no delay or retry, and
                // dispatch still returns true.
                if (IMKit.isConnected()) {
                    val targetId = uri.getQueryParameter("targetId")
                    val title = uri.getQueryParameter("title")
                    val greet = uri.getQueryParameter("greet")
                    AlioHostActivity.launch2(
                        baseActivity,
                        13,
                        ChatFragment.buildArgs(targetId, title, greet)
                    )
                }
            }

            //商业化转化
            "aliolite://recharge" -> {
                val productId: String? = uri.getQueryParameter("productId")
                // The first argument is null here, and productId is null when the query lacks it.
                BottomCoinStoreFragment.create(null, trackParams, productId)
                    .show(baseActivity.supportFragmentManager)
            }

            "aliolite://first_recharge" -> {
                // The page is picked from the countdown state at call time; the fallback store
                // gets the caller's trackParams.
                if (CountDownHelper.getInstance().isCounting()) {
                    // 倒计时中，跳转到首充页面
                    CountDownHelper.getInstance().openFirstRecharge(baseActivity, trackParams)
                } else {
                    // 倒计时已结束，跳转到普通充值页面
                    BottomCoinStoreFragment.newInstance("", trackParams)
                        .show(baseActivity.supportFragmentManager)
                }
            }

            "aliolite://recharge_result" -> {
                // No query parameters are read; this opens the plain coin store with null as the
                // first argument.
                BottomCoinStoreFragment.newInstance(null, trackParams)
                    .show(baseActivity.supportFragmentManager)
            }

            "aliolite://reward" -> {
                // A missing count shows nothing, and a count that is not a whole number, such as
                // abc, makes toLong throw.
                uri.getQueryParameter("count")?.let { count ->
                    RewardCoinsDialog.show(baseActivity, count.toLong())
                }
            }

            "aliolite://direct_recharge" -> {
                val productId: String? =
                    uri.getQueryParameter("productId")
                viewModel?.onSkuItemClick(productId)
                // Skipped entirely when trackParams is null; the purchase call and click event
                // happen regardless.
                trackParams?.putIfNull("product_id", productId)
                baseActivity.trackEvent("click_product")
            }

            //系统
            "aliolite://login" -> AlioLoginActivity.start(
                baseActivity,
                null,
                LoginFragment.createArgument(source)
            )

            "aliolite://share" -> {
                val title = uri.getQueryParameter("title")
                val content = uri.getQueryParameter("content")
                ActivityUtils.share(baseActivity, title, content, null)
            }

            "aliolite://logout" -> {
                UserCenter.instance.logout()
                // Logs out before starting login; both login paths are tagged with the
                // constructor's source.
                AlioLoginActivity.start(baseActivity, null,
                    LoginFragment.createArgument(source))
            }

            "aliolite://exit" -> exitProcess(0)

            "aliolite://open" -> return true

            "aliolite://open_third_part" -> {
                // The uri query parameter is forwarded unchanged and is null when absent.
                ActivityUtils.openThirdPart(
                    baseActivity, uri.getQueryParameter(
                        "uri"
                    )
                )
            }

            "aliolite://check_update" -> {
                UpgradeChecker.checkUpdate(baseActivity)
            }

            "aliolite://customer_service" -> {
                // 打开客服页面
                baseActivity.showProgress(false)
                // The progress shown just before stays visible until this callback runs, which
                // hides it and then logs in to the help service.
                AiHelpHelper.init(baseActivity, UserCenter.getUserId(), UserCenter.getUser()?.userName) { success ->
                    baseActivity.hideProgress()
                    AiHelpHelper.login()
                }
            }

            "aliolite://auto_call" -> {
                // Every call-related link needs callerId; without it nothing starts, yet dispatch
                // still returns true.
                uri.getQueryParameter("callerId")?.let {
                    LiveActivity.startNormalCall(baseActivity, it, trackParams = trackParams)
                }
            }

            /**
             * 收到来电回调
             */
            "aliolite://receive_call" -> {
                uri.getQueryParameter("callerId")?.let {
                    LiveActivity.startNormalRing(baseActivity, it, trackParams = trackParams)
                }
            }

            /**
             * 收到 Mock 来电回调
             */
            "aliolite://receive_mock" -> {
                val callerId = uri.getQueryParameter("callerId")
                val url = uri.getQueryParameter("url")
                val mute = uri.getQueryParameter("mute")
                // Both callerId and url are required, and mute is true only for the exact value 1.
                if (callerId != null && url != null) {
                    LiveActivity.startMockRing(
                        baseActivity, callerId, url, "1" == mute,
                        trackParams = trackParams
                    )
                }
            }

            "aliolite://make_call" -> {
                uri.getQueryParameter("callerId")?.let {
                    LiveActivity.startAibRing(baseActivity, it, trackParams = trackParams)
                }
            }

            else -> return false
        }
        // Every matched link that did not return earlier ends here, so those links count as
        // handled.
        return true
    }
}
