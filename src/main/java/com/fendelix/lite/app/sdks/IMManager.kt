/*
 * Connects the signed-in account to the IM SDK through IMKit and handles its callbacks. Once init
 * registers this object as IMKit's listener, login, signature expiry, sync and message events
 * arrive here. loginIm uses the stored signature or calls fetchImToken, whose success saves the
 * new signature and calls loginIm again, and whose failure retries once. Incoming messages pass
 * through handleCustomTimMessage, which routes some types to the two event fields or to
 * virtual-message handling. Unhandled messages may raise a notification.
 */
package com.fendelix.lite.app.sdks

import app.account.AccountState
import android.content.Context
import app.api.ApiResponseHandler
import app.api.AppApi
import com.fendelix.im.IMKit
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.OfficialMsg
import com.fendelix.im.model.VideoVirtualMsg
import com.fendelix.lite.module.live.viewmodel.SingleLiveEvent
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.other.TimTokenModel
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.helper.AIAHelper
import com.fendelix.lite.helper.NotificationHelper
import com.blankj.utilcode.util.AppUtils
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import extensions.subscribe2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import im.listener.IMConnectionListener
import app.chat2.Logger as AppLog
import network.ApiClient

object IMManager : IMConnectionListener {

    // Tencent IM SDKAppID
    private const val IM_SDK_APP_ID = 0

    // Set while the single follow-up token request after a failed one is in flight.
    private var imTokenRetried = false

    /**
     * Gets messages of types 0, 133, 136 and 168, while officialMsgEvent gets only official
     * messages whose uri contains "recharge_result".
     */
    val messageEvent: SingleLiveEvent<MessageInfo> = SingleLiveEvent()
    val officialMsgEvent: SingleLiveEvent<OfficialMsg> = SingleLiveEvent<OfficialMsg>()

    fun init(context: Context) {
        IMKit.init(context, IM_SDK_APP_ID)
        IMKit.setListener(this)
    }

    fun logout() {
        IMKit.disconnect()
        // The release runs in GlobalScope on the IO dispatcher, so logout returns right after
        // disconnect.
        GlobalScope.launch(Dispatchers.IO) { IMKit.releaseSession() }
    }

    fun fetchUserStates(conversations: List<ConversationModel>, complete: (Map<String, Int>?) -> Unit) {
        val userIds = StringBuilder()
        // Ids are pipe-terminated: conversations for users a and b give "a|b|".
        conversations.takeIf { it.isNotEmpty() }?.forEach { conversation -> userIds.append(conversation.userID).append("|") }
        // An empty list leaves the builder empty, so complete gets null with no request made.
        if (userIds.isEmpty()) {
            complete.invoke(null)
            return
        }
        subscribe2(
            ApiProvider.iAnchorApi.getUserStates(userIds.toString()),
            { response -> handleUserStates(complete, response) },
            { error -> handleUserStatesError(complete, error) }
        )
    }


    /**
     * Does nothing if IMKit already reports a login, imUserId is null or empty, or no current user
     * exists. An empty timSig triggers a token fetch that later calls back here.
     */
    fun loginIm(imUserId: String?, timSig: String?) {
        if (!IMKit.isLoggedIn() && !imUserId.isNullOrEmpty()) {
            val user: User? = UserCenter.getUserManager().getCurrentUser()
            if (user != null) {
                if (timSig.isNullOrEmpty()) {
                    fetchImToken()
                } else {
                    // The !! cannot fail after the isNullOrEmpty check, and a missing user name is
                    // sent as "".
                    IMKit.login(
                        imUserId,
                        timSig!!,
                        user.avatar,
                        user.userName ?: "",
                        user.about,
                        UserCenter.getUserManager().getAppConfig().supportConfig?.officialUid
                    )
                }
            }
        }
    }

    override fun onDisconnected(code: Int, desc: String?) {
        super.onDisconnected(code, desc)
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        if (null != UserCenter.getUserManager().getCurrentUser()) {
            fetchImToken()
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
    }

    override fun onLoginFail(code: Int, desc: String?) {
        super.onLoginFail(code, desc)
    }

    override fun onConnected() {
        super.onConnected()
    }

    override fun onSyncConversationFinish(conversations: List<ConversationModel>) {
        super.onSyncConversationFinish(conversations)
        // Only a non-empty userId-to-state map reaches IMKit.syncUnread; null (no conversations or
        // a request error) or an empty map skips it.
        fetchUserStates(conversations) { userIds ->
            if (!userIds.isNullOrEmpty()) {
                GlobalScope.launch { IMKit.syncUnread(userIds) }
            }
        }
    }

    override fun onMsgStatusRefresh(
        msgId: String,
        conversationId: String,
        status: Int,
        errorCode: Int?,
        errorDesc: String?
    ) {
        super.onMsgStatusRefresh(msgId, conversationId, status, errorCode, errorDesc)
    }

    override fun onReceiveOrSendMessage(messageInfo: MessageInfo, isSend: Boolean) {
        super.onReceiveOrSendMessage(messageInfo, isSend)
    }

    override fun onReceiveNewMessage(messageInfo: MessageInfo) {
        // Notifies only when the handler returns false, the app is in the background and the
        // account's disturbed flag is off. Posted types such as 0 or 163 can therefore still
        // notify.
        if (!handleCustomTimMessage(messageInfo)) {
            if (!AppUtils.isAppForeground() && !AccountState.getAccount().disturbed) {
                NotificationHelper.instance.showMessageNotification(messageInfo)
            }
        }
    }

    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        super.onRecvC2CReadReceipt(receiptList)
    }

    override fun onRecvMessageRevoked(msgId: String) {
        super.onRecvMessageRevoked(msgId)
    }

    /**
     * Returns true only for 167 and 164, the types it consumes. All other types, a failed 163 cast
     * and any caught exception give false.
     */
    private fun handleCustomTimMessage(message: MessageInfo): Boolean {
        try {
            AppLog.d("IMManager", "handleCustomTimMessage:messageType=${message.msgType}")
            when (message.msgType) {
                0, 133, 136 -> messageEvent.postValue(message)
                163 -> {
                    // A non-OfficialMsg payload returns false; an official message without
                    // "recharge_result" in its uri is not posted.
                    val officialMsg = message.customMessage as? OfficialMsg ?: return false
                    if (officialMsg.uri?.contains("recharge_result") == true) {
                        UserCenter.getUserManager().refreshAccount()
                        officialMsgEvent.postValue(officialMsg)
                    }
                }
                167 -> {
                    IMKit.markRead(message.userID)
                    IMKit.showVirtualMessage(message)
                    return true
                }
                164 -> {
                    IMKit.markRead(message.userID)
                    // A payload that is not a VideoVirtualMsg still returns true, consuming the
                    // message without video or display.
                    val videoVirtualMsg = message.customMessage as? VideoVirtualMsg ?: return true
                    // Video starts muted only when mute equals 1.
                    AIAHelper.instance.startVideo(
                        message.userID,
                        videoVirtualMsg.videoUrl,
                        videoVirtualMsg.mute == 1
                    )
                    IMKit.showVirtualMessage(message)
                    return true
                }
                168 -> {
                    messageEvent.postValue(message)
                }
            }
        } catch (e: Exception) {
            AppLog.e("IMManager", e.message)
        }
        return false
    }

    private fun handleUserStates(
        complete: (Map<String, Int>?) -> Unit,
        response: ApiResponse<ArrayList<User>>
    ) {
        // LinkedHashMap keeps server order. Users with a null userId are skipped, and a repeated
        // id keeps the last state. Null data yields an empty map, not null. For example, users u1
        // (state 1) and u2 (state 0) give {u1=1, u2=0}.
        val userStates: MutableMap<String, Int> = LinkedHashMap<String, Int>()
        val users: ArrayList<User>? = response.data
        users?.forEach { user -> user.userId?.let { userStates[it] = user.state } }
        complete.invoke(userStates)
    }

    private fun handleUserStatesError(complete: (Map<String, Int>?) -> Unit, error: Throwable) {
        complete.invoke(null)
    }

    /**
     * Callbacks are observed on the main thread.
     */
    private fun fetchImToken() {
        ApiClient.getRetrofit().create(AppApi::class.java).timToken
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { apiResponse: ApiResponse<TimTokenModel> -> onImTokenReceived(apiResponse) },
                { throwable: Throwable -> onImTokenError(throwable) })
    }

    private fun onImTokenReceived(apiResponse: ApiResponse<TimTokenModel>) {
        // Any response clears the retry flag, so a later failure gets its own retry.
        imTokenRetried = false
        if (!ApiResponseHandler.handleError(apiResponse)) {
            val timTokenModel = apiResponse.data
            UserCenter.getUserManager().saveTimSig(timTokenModel.timSig)
            //用更新后的timSig更新最后一次请求的用户信息
            val current = UserCenter.getUserManager().getCurrentUser()
            current?.timSig = timTokenModel.timSig
            // Both values are read after timSig was set on the current user, so a non-empty
            // signature goes straight to IMKit.login.
            loginIm(UserCenter.getUserManager().getCurrentUser()?.userId, UserCenter.getUserManager().getCurrentUser()?.timSig)
        }
    }

    /**
     * The first error sets the flag and refetches. A second consecutive error clears it without
     * refetching, so the next failure starts over.
     */
    private fun onImTokenError(throwable: Throwable) {
        if (!imTokenRetried) {
            imTokenRetried = true
            fetchImToken()
        } else {
            imTokenRetried = false
        }
        AppLog.d("IMManager", "getImToken error")
    }
}
