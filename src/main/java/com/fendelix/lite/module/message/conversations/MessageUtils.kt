/*
 * Gates outgoing chat messages. Each send method returns silently on an empty payload. A non-VIP
 * user with no free messages left gets failedCallback and nothing is sent. Otherwise a non-VIP
 * send first calls ApiProvider.ensureUserStatus for the recipient, then sends through IMKit, and
 * success callbacks fire as soon as that call returns. Gifts skip the quota check: they go through
 * ApiProvider.sendGift, and only a true result leads to building and sending a GiftMsg.
 */
package com.fendelix.lite.module.message.conversations

import app.account.AccountState
import app.bootstrap.AppBootstrap
import app.util.ToastHelper as ToastUtils
import com.fendelix.im.IMKit
import com.fendelix.im.model.DynamicEmojiMsg
import com.fendelix.im.model.GiftMsg
import com.fendelix.im.model.User
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.VPBProp
import text.sanitize.TextFilter

object MessageUtils {

    @JvmStatic
    fun sendTextMessage(userId: String, text: String?, successCallback: ((String) -> Unit)? = null, failedCallback: () -> Unit) {
        // Null or empty text returns without calling either callback.
        if (text.isNullOrEmpty()) {
            return
        }
        // Non-VIP users can only send while they have free messages left
        if ((AccountState.freeMsgsCount <= 0 && !AccountState.isVip)) {
            failedCallback.invoke()
            return
        }

        // A VIP with freeMsgsCount 0 passes the check above and also skips this status call.
        if (!AccountState.isVip) {
            ApiProvider.ensureUserStatus(userId)
        }
        IMKit.sendTextMessage(text, userId)
        successCallback?.invoke(text)
    }

    @JvmStatic
    fun sendFormattedTextMessage(userId: String, text: String?, successCallback: ((String) -> Unit)? = null, failedCallback: () -> Unit) {
        if (text.isNullOrEmpty()) {
            return
        }
        if ((AccountState.freeMsgsCount <= 0 && !AccountState.isVip)) {
            failedCallback.invoke()
            return
        }

        if (!AccountState.isVip) {
            ApiProvider.ensureUserStatus(userId)
        }

        // The sanitized text is sent, but successCallback receives the original unsanitized text.
        IMKit.sendFormattedTextMessage(TextFilter.sanitize(text), userId)
        successCallback?.invoke(text)
    }

    /**
     * Has no success callback, so callers cannot tell a completed send from an empty path that was
     * ignored.
     */
    @JvmStatic
    fun sendImageMessage(userId: String, path: String?, failedCallback: () -> Unit) {
        if (path.isNullOrEmpty()) {
            return
        }
        if ((AccountState.freeMsgsCount <= 0 && !AccountState.isVip)) {
            failedCallback.invoke()
            return
        }

        if (!AccountState.isVip) {
            ApiProvider.ensureUserStatus(userId)
        }

        IMKit.sendImageMessage(path, userId)
    }

    @JvmStatic
    fun sendDynamicEmojiMessage(userId: String, material: Material?, successCallback: ((DynamicEmojiMsg) -> Unit)? = null, failedCallback: () -> Unit) {
        if (material == null) {
            return
        }
        if ((AccountState.freeMsgsCount <= 0 && !AccountState.isVip)) {
            failedCallback.invoke()
            return
        }

        if (!AccountState.isVip) {
            ApiProvider.ensureUserStatus(userId)
        }

        // Only the material's name goes into the message; the same object is sent and then handed
        // to successCallback.
        val msg = DynamicEmojiMsg(material.name)
        IMKit.sendCustomMessage(msg, 136, "dynamic_emoji", userId)
        successCallback?.invoke(msg)
    }

    /**
     * Duration uses integer division by 1000, so 2500 becomes 2 and anything below 1000 becomes 0;
     * the callback gets the url.
     */
    @JvmStatic
    fun sendAudioMessage(userId: String, url: String?, duration: Int, successCallback: ((String) -> Unit)? = null, failedCallback: () -> Unit) {
        if (url.isNullOrEmpty()) {
            return
        }
        if ((AccountState.freeMsgsCount <= 0 && !AccountState.isVip)) {
            failedCallback.invoke()
            return
        }

        if (!AccountState.isVip) {
            ApiProvider.ensureUserStatus(userId)
        }

        // Duration is given in milliseconds and sent in seconds
        IMKit.sendAudioMessage(url, duration / 1000, userId)
        successCallback?.invoke(url)
    }

    /**
     * No free-message or VIP check applies here, and the outcome arrives asynchronously through
     * sendGift's Boolean callback.
     */
    fun sendGiftMessage(userId: String, vpbProp: VPBProp?, remark: String = "", successCallback: ((GiftMsg) -> Unit)? = null, failedCallback: (() -> Unit)? = null) {
        if (vpbProp == null) {
            return
        }
        // A null id is sent to the server as an empty string, while GiftMsg below receives the raw
        // vpbProp.id.
        val propId = vpbProp.id.orEmpty()
        ApiProvider.sendGift(remark, userId, propId) {
            if (it) {
                // Seconds as a string, truncated: 12345678 ms gives "12345".
                val curTs = (System.currentTimeMillis() / 1000).toString()
                // Requires a logged-in UserCenter.user when the server reports success; otherwise
                // the non-null assertion throws inside the callback.
                val senderId = UserCenter.user!!.userId
                val userName = UserCenter.user!!.userName
                val avatar = UserCenter.user!!.avatar
                val giftedUser = User(userId = senderId.orEmpty(), userName = userName.orEmpty(), avatar = avatar.orEmpty())
                val msg = GiftMsg(vpbProp.id, userId, curTs, vpbProp.title, vpbProp.iconUrl, giftedUser)
                IMKit.sendCustomMessage(msg, 129, "gift", userId)
                successCallback?.invoke(msg)
            } else {
                // On failure the user sees a toast through the application context, and then the
                // optional failedCallback runs.
                ToastUtils.showShort(AppBootstrap.appContext, R.string.send_failed)
                failedCallback?.invoke()
            }
        }
    }
}
