package com.fendelix.lite.module.live.rtm

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.chat2.Logger
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.local.db.UserDatabase
import app.account.AccountState
import app.call.ConverStateManager
import app.media.ScreenFlags
import com.fendelix.lite.data.model.call.InvitationCallModel
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.live.viewmodel.RoleType
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import video.call.CallStateListener
import video.call.LoggingResultCallback
import video.call.VideoCallClientListener
import video.call.VideoCallInvitationListener

/**
 * Checks run in order and stop at the first veto. The block-list query always runs first.
 */
suspend fun shouldRing(uid: String): Boolean {
    return when {
        UserDatabase.getInstance().createBlockUserDao().queryBlockUserById(uid)
            .isNotEmpty() -> false

        !ConverStateManager.isNormal() -> false

        !ScreenFlags.isEnabled() -> false

        AccountState.account.disturbed -> false

        else -> true
    }
}

/**
 * Call signalling over Agora RTM. The SDK calls back on its own thread; every event reaches the
 * [CallStateListener] registered for the peer on the main thread. The listener's roleType is the
 * peer's side of the call.
 */
object CallManager : VideoCallClientListener, VideoCallInvitationListener {
    private const val TAG = "VideoCallViewModel"

    // No Agora app id is kept in the project
    private const val APP_ID = ""

    private var rtmClient: RtmClient? = null
    private var loginUserId: String? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashMap<String, CallStateListener>()

    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null
    private var callerModel: InvitationCallModel? = null
    private var calleeModel: InvitationCallModel? = null

    // A ring received while no screen could show it
    private var pendingRing: String? = null

    fun init(context: Context) {
        if (rtmClient != null) return
        rtmClient = RtmClient.createInstance(context.applicationContext, APP_ID, this).also {
            it.rtmCallManager.setEventListener(this)
        }
        login()
    }

    /**
     * Logs in to RTM as the signed-in user with a token from the backend, once per user.
     */
    private fun login() {
        val userId = UserCenter.getUserId() ?: return
        if (rtmClient == null || userId == loginUserId) return
        loginUserId = userId
        scope.launch {
            val token = ApiProvider.getRtmToken()
            if (token == null) {
                loginUserId = null
                return@launch
            }
            rtmClient?.login(token.token, userId, object : LoggingResultCallback<Void>("login") {
                override fun onFailure(errorInfo: io.agora.rtm.ErrorInfo?) {
                    super.onFailure(errorInfo)
                    mainHandler.post { if (loginUserId == userId) loginUserId = null }
                }
            })
        }
    }

    fun register(userId: String, listener: CallStateListener) {
        listeners[userId] = listener
    }

    fun unregister(listener: CallStateListener) {
        listeners.values.remove(listener)
    }

    fun invite(userId: String, model: InvitationCallModel) {
        val callManager = rtmClient?.rtmCallManager ?: return
        callerModel = model
        localInvitation = callManager.createLocalInvitation(userId).apply {
            content = JSON.toJSONString(model)
            channelId = model.channelId
        }
        callManager.sendLocalInvitation(localInvitation, LoggingResultCallback("invite"))
    }

    fun answer(userId: String) {
        val invitation = remoteInvitation?.takeIf { it.callerId == userId } ?: return
        rtmClient?.rtmCallManager?.acceptRemoteInvitation(invitation, LoggingResultCallback("answer"))
    }

    fun refuseCall(userId: String) {
        val invitation = remoteInvitation?.takeIf { it.callerId == userId } ?: return
        rtmClient?.rtmCallManager?.refuseRemoteInvitation(invitation, LoggingResultCallback("refuse"))
    }

    fun cancel(userId: String) {
        val invitation = localInvitation?.takeIf { it.calleeId == userId } ?: return
        rtmClient?.rtmCallManager?.cancelLocalInvitation(invitation, LoggingResultCallback("cancel"))
    }

    fun sendMessage(userId: String, message: String) {
        val client = rtmClient ?: return
        client.sendMessageToPeer(userId, client.createMessage(message), SendMessageOptions(), LoggingResultCallback("sendMessage"))
    }

    /**
     * The invitation of the current call on this side: the one sent as caller, or the one
     * received as callee.
     */
    fun getInvitationModel(roleType: RoleType): InvitationCallModel? {
        return if (roleType == RoleType.CALLER) callerModel else calleeModel
    }

    fun reset() {
        localInvitation = null
        remoteInvitation = null
        callerModel = null
        calleeModel = null
        pendingRing = null
    }

    /**
     * Runs on every screen resume: logs in if the user changed, and shows a ring that arrived
     * while no screen was up.
     */
    fun checkPendingCall() {
        login()
        val callerId = pendingRing ?: return
        val activity = ActivityUtils.getTopActivity() ?: return
        pendingRing = null
        if (remoteInvitation?.callerId == callerId) LiveActivity.startNormalRing(activity, callerId)
    }

    private fun post(userId: String?, event: (CallStateListener) -> Unit) {
        mainHandler.post { listeners[userId]?.let(event) }
    }

    override fun onLocalInvitationAccepted(invitation: LocalInvitation?, response: String?) {
        super.onLocalInvitationAccepted(invitation, response)
        post(invitation?.calleeId) { it.onCallAccept(invitation!!.calleeId, RoleType.CALLEE) }
    }

    override fun onLocalInvitationRefused(invitation: LocalInvitation?, response: String?) {
        super.onLocalInvitationRefused(invitation, response)
        post(invitation?.calleeId) { it.onCallRefuse(invitation!!.calleeId, RoleType.CALLEE) }
    }

    override fun onLocalInvitationCanceled(invitation: LocalInvitation?) {
        super.onLocalInvitationCanceled(invitation)
        post(invitation?.calleeId) { it.onCallCancel(invitation!!.calleeId, RoleType.CALLEE) }
    }

    override fun onLocalInvitationFailure(invitation: LocalInvitation?, errorCode: Int) {
        super.onLocalInvitationFailure(invitation, errorCode)
        post(invitation?.calleeId) { it.onCallError(invitation!!.calleeId, "$errorCode", RoleType.CALLEE) }
    }

    override fun onRemoteInvitationReceived(invitation: RemoteInvitation?) {
        super.onRemoteInvitationReceived(invitation)
        val callerId = invitation?.callerId ?: return
        scope.launch {
            if (!shouldRing(callerId)) {
                invitation.response = "busy"
                rtmClient?.rtmCallManager?.refuseRemoteInvitation(invitation, LoggingResultCallback("refuse"))
                return@launch
            }
            remoteInvitation = invitation
            calleeModel = JSON.parseObject(invitation.content, InvitationCallModel::class.java)
            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                pendingRing = callerId
            } else {
                LiveActivity.startNormalRing(activity, callerId)
            }
        }
    }

    override fun onRemoteInvitationAccepted(invitation: RemoteInvitation?) {
        super.onRemoteInvitationAccepted(invitation)
        post(invitation?.callerId) { it.onCallAccept(invitation!!.callerId, RoleType.CALLER) }
    }

    override fun onRemoteInvitationRefused(invitation: RemoteInvitation?) {
        super.onRemoteInvitationRefused(invitation)
        post(invitation?.callerId) { it.onCallRefuse(invitation!!.callerId, RoleType.CALLER) }
    }

    override fun onRemoteInvitationCanceled(invitation: RemoteInvitation?) {
        super.onRemoteInvitationCanceled(invitation)
        mainHandler.post { if (pendingRing == invitation?.callerId) pendingRing = null }
        post(invitation?.callerId) { it.onCallCancel(invitation!!.callerId, RoleType.CALLER) }
    }

    override fun onRemoteInvitationFailure(invitation: RemoteInvitation?, errorCode: Int) {
        super.onRemoteInvitationFailure(invitation, errorCode)
        post(invitation?.callerId) { it.onCallError(invitation!!.callerId, "$errorCode", RoleType.CALLER) }
    }

    /**
     * A peer message naming a channel with "blur" asks the screen of that call to blur.
     */
    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        super.onMessageReceived(message, peerId)
        val json = try { JSON.parseObject(message?.text) } catch (e: Exception) { null } ?: return
        val channelId = json.getString("blur") ?: return
        post(peerId) { it.onCallBlurred(channelId) }
    }
}
