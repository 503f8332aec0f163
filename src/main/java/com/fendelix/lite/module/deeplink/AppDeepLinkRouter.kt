/*
 * Maps the action string of an Intent to a screen, dialog or system step, all started from the
 * given home activity. handleIntent is the only entry point. It matches the action, reads that
 * action's string extras, and then does one of three things: starts a host screen through
 * AlioHostActivity.launch2, shows a fragment or dialog on the home activity's fragment manager, or
 * calls a helper. Every call shares one lazily built TrackParams object and one main-thread
 * Handler, so a value written into the params by one intent is still there for the next. The
 * Boolean result tells the caller whether the intent was consumed.
 */
package com.fendelix.lite.module.deeplink

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.fendelix.im.IMKit
import com.fendelix.im.chat.ChatFragment
import app.analytics.trackEvent
import app.dialog.RewardCoinsDialog
import app.media.UpgradeChecker
import app.support.AiHelpHelper
import com.fendelix.lite.app.user.UserCenter
import util.ActivityUtils
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.discover.BrowseFragment
import com.fendelix.lite.module.home.AlioHomeActivity
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.search.SearchFragment
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.lite.module.user.account.LoginFragment
import com.fendelix.tracker.core.TrackParams
import kotlin.system.exitProcess

/**
 * APP DeepLink 路由器
 *
 * 负责根据 DeepLink Intent 分发到对应的功能模块
 * 对应 DeepLink 命名空间：aliolite.deep_link.action.*
 */
class AppDeepLinkRouter(
    private val mHomeActivity: AlioHomeActivity,
    /**
     * 直接充值通过 ViewModel 处理
     */
    private val viewModel: DirectPurchaseViewModel? = null
) {

    /**
     * Built on first use and then reused for every intent this router handles. The cur_page entry
     * is set once, and later writes, such as the one in direct_recharge, add to this same object.
     */
    private val trackParams: TrackParams by lazy {
        TrackParams().apply { set("cur_page", "AppDeepLinkRouter") }
    }
    /**
     * Bound to the main looper, so the delayed chat launch always runs on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 处理 DeepLink Intent
     *
     * @param intent 启动 Activity 的 Intent
     * @return true 表示 Intent 被处理并消耗，false 表示未处理应继续流转
     */
    fun handleIntent(intent: Intent?): Boolean {
        // A null intent is never consumed.
        intent ?: return false
        // Only the action string is matched here; each branch then reads its own string extras,
        // any of which may be null.
        when (intent.action) {
            // ========== 导航跳转 ==========
            "aliolite.deep_link.action.view_anchor_detail" -> {
                // A missing id extra is passed to createBundle as null rather than being rejected
                // here.
                val id = intent.getStringExtra("id")
                AlioHostActivity.launch2(
                    mHomeActivity,
                    5,
                    DetailFragment.createBundle(id),
                    trackParams
                )
            }

            "aliolite.deep_link.action.view_messages" -> {
                mHomeActivity.selectMessageTab()
            }

            "aliolite.deep_link.action.view_discover" -> {
                // The page extra is forwarded as it is, and is null when absent.
                mHomeActivity.selectDiscoverTab(intent.getStringExtra("page"))
            }

            "aliolite.deep_link.action.search" -> {
                val key = intent.getStringExtra("key")
                AlioHostActivity.launch2(
                    mHomeActivity,
                    10,
                    SearchFragment.buildArgs(key),
                    trackParams
                )
            }

            "aliolite.deep_link.action.browser" -> {
                val url = intent.getStringExtra("url")
                val title = intent.getStringExtra("title")
                AlioHostActivity.launch2(
                    mHomeActivity,
                    12,
                    BrowseFragment.createArguments(url, title),
                    trackParams
                )
            }

            "aliolite.deep_link.action.subscription" -> {
                // No extras are read; the subscription screen always gets the fixed value
                // message_chat.
                AlioHostActivity.launch2(
                    mHomeActivity,
                    17,
                    VipSubscriptionFragment.createArguments("message_chat"),
                    trackParams
                )
            }

            "aliolite.deep_link.action.message_chat" -> {
                // 聊天服务未连接时延迟2s执行
                handler.postDelayed(
                    { handleMessageChat(intent) },
                    if (IMKit.isConnected()) 50 else 2000
                )
                // Returns true at once, before the delayed launch has run, so the intent is
                // reported as consumed even if handleMessageChat later drops it. Example: with IM
                // disconnected the launch waits 2000 ms, and with IM connected it waits only 50
                // ms.
                return true
            }

            // ========== 商业转化 ==========
            "aliolite.deep_link.action.recharge" -> {
                val productId = intent.getStringExtra("productId")
                // The first argument is an empty string; the store gets the shared trackParams and
                // the productId extra, which may be null.
                BottomCoinStoreFragment.create("", trackParams, productId)
                    .show(mHomeActivity.supportFragmentManager)
                // Unlike the other handled actions, this branch returns false after showing the
                // store, so the caller treats the intent as not consumed.
                return false
            }

            "aliolite.deep_link.action.reward" -> {
                // Nothing is shown when count is absent. A count that is not a whole number, such
                // as 10.5, makes toLong throw NumberFormatException.
                intent.getStringExtra("count")?.let { count ->
                    RewardCoinsDialog.show(mHomeActivity, count.toLong())
                }
            }

            "aliolite.deep_link.action.first_recharge" -> {
                // The screen is chosen from the countdown state at the moment the intent arrives:
                // the first-recharge page while counting, otherwise the plain coin store with null
                // track params.
                if (CountDownHelper.getInstance().isCounting()) {
                    // 倒计时中，跳转到首充页面
                    CountDownHelper.getInstance().openFirstRecharge(mHomeActivity, trackParams)
                } else {
                    // 倒计时已结束，跳转到普通充值页面
                    BottomCoinStoreFragment.newInstance("", null)
                        .show(mHomeActivity.supportFragmentManager)
                }
            }

            "aliolite.deep_link.action.direct_recharge" -> {
                val productId = intent.getStringExtra("productId")
                // With no view model the purchase step is skipped, but the product id is still
                // recorded and the click event still fires.
                viewModel?.onSkuItemClick(productId)
                // Writes into the shared lazy params, so product_id stays set for every later
                // launch from this router that passes trackParams.
                trackParams.set("product_id", productId)
                mHomeActivity.trackEvent("click_product")
            }

            // ========== 系统操作 ==========
            "aliolite.deep_link.action.share" -> {
                val title = intent.getStringExtra("title")
                val content = intent.getStringExtra("content")
                // Title and content may be null; the last argument is always null here.
                ActivityUtils.share(mHomeActivity, title, content, null)
            }

            "aliolite.deep_link.action.login" -> {
                AlioLoginActivity.start(mHomeActivity, null,
                    LoginFragment.createArgument("AppDeepLinkRouter"))
            }

            "aliolite.deep_link.action.logout" -> {
                // Logs out first, then opens login with the same source tag that the login action
                // uses.
                UserCenter.instance.logout()
                AlioLoginActivity.start(
                    mHomeActivity, null,
                    LoginFragment.createArgument("AppDeepLinkRouter")
                )
            }

            "aliolite.deep_link.action.close_app" -> exitProcess(0)

            "aliolite.deep_link.action.open_app" -> {
                // Consumes the intent without doing anything else.
                return true
            }

            "aliolite.deep_link.action.check_update" -> {
                // The update check is left entirely to UpgradeChecker, with the home activity as
                // context.
                UpgradeChecker.checkUpdate(mHomeActivity)
            }

            "aliolite.deep_link.action.open_third_part" -> {
                val uri = intent.getStringExtra("uri")
                // The uri extra is passed through unchanged and may be null.
                ActivityUtils.openThirdPart(mHomeActivity, uri)
            }

            "aliolite.deep_link.action.customer_service" -> {
                // The progress indicator is shown before the asynchronous init and hidden only
                // from onReady, so it stays up until AiHelpHelper reports back.
                mHomeActivity.showProgress(false)

                // 初始化客服功能
                AiHelpHelper.init(
                    mHomeActivity,
                    UserCenter.getUserId(),
                    UserCenter.getUser()?.userName,
                    onReady = { success ->
                        mHomeActivity.hideProgress()
                        // 初始化完成后登录客服
                        AiHelpHelper.login()
                    }
                )
            }

            /**
             * 收到来电回调
             */
            "aliolite.deep_link.action.receive_call" -> {
                val callerId = intent.getStringExtra("callerId")
                callerId?.let {
                    // No call screen opens without a callerId; auto_call and make_call use the
                    // same null check.
                    LiveActivity.startNormalRing(mHomeActivity, it, trackParams = trackParams)
                }
            }

            /**
             * 收到 Mock 来电回调
             */
            "aliolite.deep_link.action.receive_mock" -> {
                val callerId = intent.getStringExtra("callerId")
                val url = intent.getStringExtra("url")
                val mute = intent.getStringExtra("mute")
                // Both callerId and url are required. Mute counts as on only for the exact string
                // 1, so a missing mute or the value true both mean unmuted.
                if (callerId != null && url != null) {
                    LiveActivity.startMockRing(
                        mHomeActivity, callerId, url, "1" == mute,
                        trackParams = trackParams
                    )
                }
            }

            "aliolite.deep_link.action.auto_call" -> {
                val callerId: String? =
                    intent.getStringExtra("callerId")
                callerId?.let {
                    LiveActivity.startNormalCall(mHomeActivity, it, trackParams = trackParams)
                }
            }

            "aliolite.deep_link.action.make_call" -> {
                val callerId: String? =
                    intent.getStringExtra("callerId")
                callerId?.let {
                    LiveActivity.startAibRing(mHomeActivity, it, trackParams = trackParams)
                }
            }

            else -> return false
        }
        // Every matched branch that did not return earlier ends here, so all of those actions
        // count as consumed.
        return true
    }

    /**
     * Runs after the delay set in the message_chat branch and checks the connection again. If IM
     * is still disconnected, the chat is dropped without a retry or any message.
     */
    private fun handleMessageChat(intent: Intent) {
        // 判断是否连接上服务
        if (IMKit.isConnected()) {
            val targetId = intent.getStringExtra("targetId")
            val title = intent.getStringExtra("title")
            val greet = intent.getStringExtra("greet")
            // Unlike the other launches, this one passes no trackParams.
            AlioHostActivity.launch2(
                mHomeActivity,
                13,
                ChatFragment.buildArgs(targetId, title, greet)
            )
        }
    }
}
