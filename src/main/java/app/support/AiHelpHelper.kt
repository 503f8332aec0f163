package app.support

import android.app.Activity
import app.account.AccountState
import app.event.BadgeCounter
import app.chat2.Logger
import com.fendelix.lite.app.user.UserCenter
import k2.ProbeSettings
import org.json.JSONObject

/**
 * AiHelp SDK 帮助类
 */
object AiHelpHelper {

    /**
     * Set only from the SDK ready callback. Any init call before that runs the full setup again.
     */
    private var initialized: Boolean = false

    /**
     * onReady runs at once if already initialized; otherwise it runs from the SDK ready callback.
     * The server aiHelpConfig supplies key, domain and app id when present; otherwise the built-in
     * values are used.
     */
    fun init(activity: Activity?, uid: String?, email: String?, onReady: Function1<Boolean, Unit>) {
        if (initialized) {
            onReady.invoke(true)
            return
        }

        ProbeSettings.setUserId(uid)
        ProbeSettings.setUserName(email)
        ProbeSettings.setOnNewMessageListener { message -> onNewMessage(message) }

        if (UserCenter.instance.getConfig().sdkConfig.aiHelpConfig != null) {
            val aiHelpConfig = UserCenter.instance.getConfig().sdkConfig.aiHelpConfig
            if (aiHelpConfig != null) {
                ProbeSettings.setOnReady { onAiHelpReady(onReady) }
                ProbeSettings.init(activity, aiHelpConfig.appKey, aiHelpConfig.domain, aiHelpConfig.appId)
                ProbeSettings.login(uid)
            }
        } else {
            ProbeSettings.setOnReady { onAiHelpReadyDefault(onReady) }
            ProbeSettings.init(activity, "YOUR_AIHELP_APP_KEY", "YOUR_AIHELP_DOMAIN", "YOUR_AIHELP_APP_ID")
            ProbeSettings.login(uid)
        }
    }

    fun login() {
        ProbeSettings.setUserInfo("AlioLite_${UserCenter.instance.user?.userName}", UserCenter.instance.user?.userId, "", "1", buildUserInfo())
    }

    fun updateUserInfo() {
        val allRole = buildUserInfo()
        // These two flags go only into the custom data sent here, not into the map that login
        // sends.
        allRole["showContactButtonFlag"] = 1
        allRole["showConversationFlag"] = 1
        ProbeSettings.setUserName(UserCenter.instance.user?.userName)
        ProbeSettings.setUserId(UserCenter.instance.user?.userId)
        ProbeSettings.setCustomData(allRole)
    }

    /**
     * Reads AccountState.account on every call, so each map reflects the account at that moment.
     */
    private fun buildUserInfo(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val account = AccountState.account
        val vipLevel = account.grade
        val vip = account.vip
        val paid = account.paid
        val balance = account.gemsBalance
        map["Vip"] = vip
        map["VipLevel"] = vipLevel
        map["Paid"] = paid
        map["Balance"] = balance
        return map
    }

    private fun onAiHelpReady(onReady: Function1<Boolean, Unit>) {
        this.initialized = true
        onReady.invoke(true)
    }

    private fun onAiHelpReadyDefault(onReady: Function1<Boolean, Unit>) {
        this.initialized = true
        onReady.invoke(true)
    }

    private fun onNewMessage(message: String) {
        try {
            Logger.info("AiHelp", "receive new ai message")
            // Malformed JSON is ignored. A message without "data" leaves the badge unchanged, and
            // a missing cs_message_count sets the badge to 0.
            val data = JSONObject(message).optJSONObject("data")
            if (data != null) {
                val csMsgCount = data.optInt("cs_message_count", 0)
                BadgeCounter.instance.setThirdCount(csMsgCount)
            }
        } catch (_: Exception) {
        }
    }
}
