package com.fendelix.lite.module.deeplink

import android.content.Context
import android.content.Intent
import com.airbnb.deeplinkdispatch.DeepLink
import com.fendelix.lite.module.home.AlioHomeActivity

object DeepLinkManager {
    /**
     * Every URI constant below interpolates this prefix at compile time, so changing it moves all
     * the registered links at once.
     */
    const val SCHEME = "aliolite"
    /**
     * These action strings are set on the returned Intents. Each value below is distinct, and any
     * code that branches on the action must use these exact strings, or two links would become
     * indistinguishable.
     */
    const val ACTION_OPEN_APP = "aliolite.deep_link.action.open_app"
    const val ACTION_AUTO_CALL = "aliolite.deep_link.action.auto_call"
    const val ACTION_DIRECT_RECHARGE = "aliolite.deep_link.action.direct_recharge"
    const val ACTION_CHECK_UPDATE = "aliolite.deep_link.action.check_update"
    const val ACTION_LOGIN = "aliolite.deep_link.action.login"
    const val ACTION_SEARCH = "aliolite.deep_link.action.search"
    const val ACTION_VIEW_ANCHOR_DETAIL = "aliolite.deep_link.action.view_anchor_detail"
    const val ACTION_VIEW_MESSAGES = "aliolite.deep_link.action.view_messages"
    const val ACTION_CLOSE_APP = "aliolite.deep_link.action.close_app"
    const val ACTION_FIRST_RECHARGE = "aliolite.deep_link.action.first_recharge"
    const val ACTION_LOGOUT = "aliolite.deep_link.action.logout"
    const val ACTION_MAKE_CALL = "aliolite.deep_link.action.make_call"
    const val ACTION_BROWSER = "aliolite.deep_link.action.browser"
    const val ACTION_RECHARGE = "aliolite.deep_link.action.recharge"
    const val ACTION_REWARD = "aliolite.deep_link.action.reward"
    const val ACTION_SUBSCRIPTION = "aliolite.deep_link.action.subscription"
    const val ACTION_RECEIVE_CALL = "aliolite.deep_link.action.receive_call"
    const val ACTION_RECEIVE_MOCK = "aliolite.deep_link.action.receive_mock"
    const val ACTION_MESSAGE_CHAT = "aliolite.deep_link.action.message_chat"
    const val ACTION_SHARE = "aliolite.deep_link.action.share"
    const val ACTION_VIEW_DISCOVER = "aliolite.deep_link.action.view_discover"
    const val ACTION_CUSTOMER_SERVICE = "aliolite.deep_link.action.customer_service"
    const val ACTION_OPEN_THIRD_PART = "aliolite.deep_link.action.open_third_part"

    const val URI_CHECK_FOR_UPDATE = "$SCHEME://check_update"
    const val URI_AUTO_CALL = "$SCHEME://auto_call"
    const val URI_DIRECT_RECHARGE = "$SCHEME://direct_recharge"
    const val URI_MESSAGE_CHAT = "$SCHEME://conversation"
    const val URI_LOGIN = "$SCHEME://login"
    const val URI_OPEN_APP = "$SCHEME://open"
    const val URI_VIEW_MESSAGES = "$SCHEME://conversationlist"
    const val URI_SEARCH = "$SCHEME://search"
    const val URI_SHARE = "$SCHEME://share"
    const val URI_VIEW_DISCOVER = "$SCHEME://view_discover"
    const val URI_CLOSE_APP = "$SCHEME://exit"
    const val URI_VIEW_ANCHOR_DETAIL = "$SCHEME://view_anchor_detail"
    const val URI_RECHARGE_RESULT = "$SCHEME://recharge_result"
    const val URI_CUSTOMER_SERVICE = "$SCHEME://customer_service"
    const val URI_FIRST_RECHARGE = "$SCHEME://first_recharge"
    const val URI_LOGOUT = "$SCHEME://logout"
    const val URI_MAKE_CALL = "$SCHEME://make_call"
    const val URI_BROWSER = "$SCHEME://browser"
    const val URI_SUBSCRIPTION = "$SCHEME://subscription"
    const val URI_RECHARGE = "$SCHEME://recharge"
    const val URI_REWARD = "$SCHEME://reward"
    const val URI_RECEIVE_CALL = "$SCHEME://receive_call"
    const val URI_TRANSFER = "$SCHEME://transfer"
    const val URI_DO_TASK = "$SCHEME://do_task"
    const val URI_RECEIVE_MOCK = "$SCHEME://receive_mock"
    const val URI_OPEN_THIRD_PART = "$SCHEME://open_third_part"


    @JvmStatic
    @DeepLink(URI_OPEN_APP)
    fun openApp(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_OPEN_APP)
    }

    /**
     * Every handler from here on follows the same pattern, with a different URI and action pair,
     * so a new link needs both a new constant pair and a new annotated static method.
     */
    @JvmStatic
    @DeepLink(URI_CHECK_FOR_UPDATE)
    fun checkUpdate(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_CHECK_UPDATE)
    }


    @JvmStatic
    @DeepLink(URI_AUTO_CALL)
    fun autoCall(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_AUTO_CALL)
    }

    @JvmStatic
    @DeepLink(URI_DIRECT_RECHARGE)
    fun directRecharge(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_DIRECT_RECHARGE)
    }

    @JvmStatic
    @DeepLink(URI_MESSAGE_CHAT)
    fun messageChat(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_MESSAGE_CHAT)
    }

    @JvmStatic
    @DeepLink(URI_LOGIN)
    fun login(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_LOGIN)
    }

    @JvmStatic
    @DeepLink(URI_VIEW_MESSAGES)
    fun viewMessages(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_VIEW_MESSAGES)
    }

    @JvmStatic
    @DeepLink(URI_SEARCH)
    fun search(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_SEARCH)
    }

    @JvmStatic
    @DeepLink(URI_VIEW_ANCHOR_DETAIL)
    fun viewAnchorInfo(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_VIEW_ANCHOR_DETAIL)
    }

    /**
     * Even the exit link only returns an Intent that opens AlioHomeActivity with ACTION_CLOSE_APP.
     * Nothing here closes anything; the effect depends on how that action is handled.
     */
    @JvmStatic
    @DeepLink(URI_CLOSE_APP)
    fun closeApp(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_CLOSE_APP)
    }

    @JvmStatic
    @DeepLink(URI_FIRST_RECHARGE)
    fun openFirstRecharge(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_FIRST_RECHARGE)
    }

    @JvmStatic
    @DeepLink(URI_LOGOUT)
    fun logout(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_LOGOUT)
    }

    @JvmStatic
    @DeepLink(URI_MAKE_CALL)
    fun makeCall(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_MAKE_CALL)
    }

    @JvmStatic
    @DeepLink(URI_SHARE)
    fun share(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_SHARE)
    }

    @JvmStatic
    @DeepLink(URI_BROWSER)
    fun openBrowser(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_BROWSER)
    }

    @JvmStatic
    @DeepLink(URI_SUBSCRIPTION)
    fun openSubscription(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_SUBSCRIPTION)
    }

    /**
     * This handler pairs URI_RECHARGE with ACTION_RECHARGE. URI_RECHARGE_RESULT is a different
     * constant and is not bound by this annotation.
     */
    @JvmStatic
    @DeepLink(URI_RECHARGE)
    fun openRecharge(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_RECHARGE)
    }

    @JvmStatic
    @DeepLink(URI_REWARD)
    fun openReward(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_REWARD)
    }

    @JvmStatic
    @DeepLink(URI_RECEIVE_CALL)
    fun receiveCall(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_RECEIVE_CALL)
    }

    @JvmStatic
    @DeepLink(URI_VIEW_DISCOVER)
    fun viewDiscover(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_VIEW_DISCOVER)
    }

    /**
     * Built exactly like the receive_call handler above it, but with its own action, so the home
     * activity can tell the two apart.
     */
    @JvmStatic
    @DeepLink(URI_RECEIVE_MOCK)
    fun receiveMock(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_RECEIVE_MOCK)
    }

    @JvmStatic
    @DeepLink(URI_CUSTOMER_SERVICE)
    fun openCustomerService(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_CUSTOMER_SERVICE)
    }

    /**
     * Last handler. Like all the others, it ignores any query data in the URI and returns only a
     * fresh Intent carrying the ACTION_OPEN_THIRD_PART action.
     */
    @JvmStatic
    @DeepLink(URI_OPEN_THIRD_PART)
    fun openThirdPart(context: Context): Intent {
        return Intent(context, AlioHomeActivity::class.java).setAction(ACTION_OPEN_THIRD_PART)
    }
}
