package com.fendelix.lite.module.live.viewmodel

import app.account.AccountState
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.CallEndMapper
import call.CallEventSender
import app.call.CallTerminateListener
import app.call.CallbackCountDownTimer
import app.call.ConverStateManager
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.EndVideoCallModel
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.lite.module.live.viewmodel.CallEnd.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat2.Logger as AppLogger
import app.media.UserIdMapper
import app.live.rtc.RtcEngineManager
import rtc.RtcEventListener
import video.call.CallStateListener

/**
 * Video Call ViewModel (base class)
 */
open class BaseVideoCallViewModel : ViewModel(), CallStateListener, RtcEventListener {

    // Current user role in this call
    var roleType: RoleType = RoleType.CALLER

    // Peer (the other) user ID in the call
    var userId: String = ""

    // Call type
    var callType: CallType = CallType.CALL

    // Result from the backend after call ends
    private var _endVideoCallModel: EndVideoCallModel? = null
    val endVideoCallModel: EndVideoCallModel?
        get() = _endVideoCallModel

    // Listener for call termination events
    private var videoCallListener: CallTerminateListener? = null

    // Timer for call invitation timeout (ringing)
    private var callCountDownTimer: CountDownTimer? = null

    // Timer for connection establishment timeout
    protected var connectCountDownTimer: CountDownTimer? = null

    // Timer for in-call duration tracking and sync
    private var conversationTimer: CountDownTimer? = null

    /**
     * Teardown order: the timers are cancelled first so none can fire during cleanup, then the
     * listener is dropped so no termination callback reaches a cleared owner, then the call and
     * RTC registrations are released.
     */
    override fun onCleared() {
        super.onCleared()

        // Cancel all timers
        callCountDownTimer?.cancel()
        connectCountDownTimer?.cancel()
        conversationTimer?.cancel()

        videoCallListener = null

        // Release call-related RTC resources and listeners
        CallManager.reset()
        CallManager.unregister(this)
        RtcEngineManager.release()
        RtcEngineManager.removeListener(this)

        // Reset conversation state to normal
        ConverStateManager.setState(ConverState.NORMAL)
    }
    /**
     * Must run before createVideoCall or any signaling. Registration is keyed by the peer userId,
     * and the peer check in onCallAccept and onRemoteUserJoin compares against the userId stored
     * here.
     */
    fun init(userId: String, roleType: RoleType, callType: CallType) {
        this.roleType = roleType
        this.userId = userId
        this.callType = callType
        ConverStateManager.setState(
            when (this.callType) {
                CallType.CALL -> ConverState.NORMAL_CALL
                CallType.RING -> ConverState.NORMAL_RING
                CallType.AIB -> ConverState.AIB_RING
                CallType.FACE -> ConverState.FACE_RING
                CallType.MATCH -> ConverState.MATCHING
                CallType.MOCK -> ConverState.MOCK_RING
            }, false
        )

        // Register this ViewModel to receive call signaling
        CallManager.register(userId, this)
        // Register this ViewModel to receive RTC engine events
        RtcEngineManager.addListener(userId, this)
    }

    /**
     * Initialize a call (caller side)
     */
    fun createVideoCall(userId: String) {
        // The ringing timer starts before the request is sent, so the timeout counts from the
        // user's action even if the request is slow.
        startCallCountDownTimer(userId)
        viewModelScope.launch(Dispatchers.IO) {
            createVideoCallRequest(userId, this@BaseVideoCallViewModel)
        }
    }

    /**
     * Initialize a call (caller side)
     */
    protected open fun createVideoCallRequest(userId: String, viewModel: BaseVideoCallViewModel) {

    }

    /**
     * Cancel call invitation (caller side)
     */
    protected open fun cancelVideoCallRequest(userId: String){

    }

    /**
     * Answer call (callee side)
     */
    protected open fun answerVideoCallRequest(userId: String){

    }

    /**
     * Reject ringing (callee side)
     */
    protected open fun refuseVideoCallRequest(userId: String){

    }

    /**
     * The reason text is ignored; every signaling error is reported as ERR_CALL_FAILED.
     */
    override fun onCallError(userId: String, reason: String, roleType: RoleType) {
        callError(userId, ERR_CALL_FAILED)
    }
    /**
     * Called after local user successfully joins the channel
     */
    override fun onLocalUserJoin(localUserId: String) {
        // Obtain channel ID
        val channelId = getChannelId()

        // If channel ID is empty, a problem occurred in preparing the call
        if (channelId.isNullOrEmpty()) {
            // An empty channel ID means there is no usable invitation for this role, so the join
            // is treated as failed.
            leaveChannel(ERR_JOIN_FAILED)
            return
        }

        // Notify backend that local user has joined
        viewModelScope.launch(Dispatchers.IO) {
            localUserJoinRequest(channelId)
        }
    }

    /**
     * Implemented in subclass: notify backend that local user has joined
     */
    protected open fun localUserJoinRequest(channelId: String) {

    }

    /**
     * Callback when remote user joins the channel
     */
    override fun onRemoteUserJoin(remoteUserId: String) {
        val channelId = getChannelId()
        // A remote user who is not the peer from init is treated as a failed join rather than
        // accepted.
        if (channelId.isNullOrEmpty() || remoteUserId != userId) {
            leaveChannel(ERR_JOIN_FAILED)
        } else {
            // Notify backend that remote user has joined
            viewModelScope.launch(Dispatchers.IO) {
                remoteUserJoinRequest(channelId, remoteUserId, this@BaseVideoCallViewModel)
            }
        }
    }

    protected open fun remoteUserJoinRequest(channelId: String, userId: String, viewModel: BaseVideoCallViewModel) {

    }

    override fun onRemoteUserLeave(remoteUserId: String) {
        // Remove RTC engine listener
        RtcEngineManager.removeListener(this)
        // Leave the channel as well
        leaveChannel(SUCCESS_PASSIVE_QUIT)
        // Only a call that reached CONVERSATION is ended through the backend. A leave during any
        // earlier state is reported as a join failure.
        if(ConverState.CONVERSATION == ConverStateManager.state) {
            endVideoCall(SUCCESS_PASSIVE_QUIT)
        } else {
            callError(userId, ERR_JOIN_FAILED)
        }
    }

    /**
     * Sync call with backend
     */
    private fun syncVideoCall() {
        // Obtain channel ID
        val channelId = getChannelId()

        // If channel ID is empty, consider local user has already left the channel
        if (channelId.isNullOrEmpty()) {
            leaveChannel()
            return
        }

        // Local deduction of gems
        val userIdLong = UserIdMapper.mapToLong(userId)
        if(AccountState.gemsBalance >= userIdLong) {
            AccountState.addGems(-userIdLong)
        }

        viewModelScope.launch(Dispatchers.IO) {
            syncVideoCallRequest(channelId, this@BaseVideoCallViewModel)
        }
    }

    protected open fun syncVideoCallRequest(channelId: String, viewModel: BaseVideoCallViewModel) {

    }

    /**
     * End the call
     */
    private fun endVideoCall(callEnd: CallEnd) {
        // Obtain channel ID
        val channelId = getChannelId()

        // If channel ID is empty, consider local user has already left the channel
        if (channelId.isNullOrEmpty()) {
            // With no channel ID the end cannot be sent to the backend, so it is reported locally
            // as ERR_NO_CONNECTION.
            callError(userId, ERR_NO_CONNECTION)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            sendEndVideoCall(channelId, callEnd, this@BaseVideoCallViewModel)
        }
    }

    /**
     * End the call
     */
    protected open fun sendEndVideoCall(channelId: String, callEnd: CallEnd, viewModel: BaseVideoCallViewModel){

    }

    override fun onCallAccept(userId: String, roleType: RoleType) {
        // Mis-connected call
        if (userId != this.userId) {
            callError(userId, ERR_JOIN_FAILED)
            return
        }

        joinChannel(userId)
    }

    private fun joinChannel(userId: String) {
        AppLogger.d("VideoCallViewModel", "joinChannel: userId=$userId")

        // Get call invitation info
        val inviteModel = CallManager.getInvitationModel(roleType)
        // A null invitation for the current role means there is no channel or token to join.
        if (null == inviteModel) {
            callError(userId, ERR_CALL_FAILED)
            return
        }

        // Attempt to join video call channel
        if (!RtcEngineManager.joinChannel(inviteModel.channelId, inviteModel.token)) {
            callError(userId, ERR_JOIN_FAILED)
            return
        }

        // State becomes CONNECTING before the connect timer starts, because that timer only acts
        // while the state is still CONNECTING.
        ConverStateManager.setState(ConverState.CONNECTING)

        // Cancel callInvitation timer
        callCountDownTimer?.cancel()

        // Start connect timeout counter
        startConnectCountDownTimer(userId)
    }

    override fun onCallRefuse(userId: String, roleType: RoleType) {
        // roleType comes from the event, not this view model: CALLEE maps to ERR_CALL_REJECT,
        // anything else to ERR_RING_REJECT.
        if (roleType == RoleType.CALLEE) {
            callError(userId, ERR_CALL_REJECT)
        } else {
            callError(userId, ERR_RING_REJECT)
        }
    }

    override fun onCallCancel(userId: String, roleType: RoleType) {
        if (roleType == RoleType.CALLEE) {
            callError(userId, ERR_CALL_CANCEL)
        } else {
            callError(userId, ERR_RING_CANCEL)
        }
    }

    open fun onUpdateDuration(duration: Long) {

    }

    // Callback for local user leaving the channel
    override fun onLocalUserLeave(localUserId: String, callEnd: CallEnd?) {
        // Remove RTC engine listener
        RtcEngineManager.removeListener(this)
        if(ConverState.CONVERSATION == ConverStateManager.state) {
            // A null callEnd falls back to SUCCESS_ACTIVE_QUIT.
            endVideoCall(callEnd ?: SUCCESS_ACTIVE_QUIT)
        } else {
            callError(userId, callEnd ?: SUCCESS_ACTIVE_QUIT)
        }
    }

    /**
     * Defaults to a 15 s connect timeout with 1 s ticks.
     */
    protected fun startConnectCountDownTimer(userId: String, millisInFuture: Long = 15 * 1000) {
        connectCountDownTimer?.cancel()

        connectCountDownTimer = CallbackCountDownTimer(millisInFuture, 1000L) {
            // The state is read when the callback runs; if the call has already moved past
            // CONNECTING, it only logs.
            when (ConverStateManager.state) {
                ConverState.CONNECTING -> {
                    // Mock calls skip leaving the channel and report ERR_CONNECT_FAILED instead of
                    // a timeout.
                    if (CallType.MOCK == callType) {
                        callError(userId, ERR_CONNECT_FAILED)
                    } else {
                        // The listener is removed first, so RTC callbacks raised by leaving do not
                        // reach this view model; callError below reports the timeout instead.
                        RtcEngineManager.removeListener(this)
                        leaveChannel(ERR_CONNECT_TIMEOUT)
                        callError(userId, ERR_CONNECT_TIMEOUT)
                    }
                }
                else -> {
                    AppLogger.d("VideoCallViewModel", "startConnectCountDownTimer finish")
                }
            }
        }

        connectCountDownTimer?.start()
    }

    protected fun startConversationTimer() {
        conversationTimer?.cancel()

        // Timer for in-call duration tracking and sync backend
        conversationTimer = object : CallbackCountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Calculate duration: max time - currently remaining time
                val duration = (Long.MAX_VALUE - millisUntilFinished) / 1000

                // Report once per minute, except for mock calls
                if (CallType.MOCK != callType && duration >= 60 && duration % 60 == 0L) {
                    syncVideoCall()
                }

                onUpdateDuration(duration)
            }
        }

        conversationTimer?.start()
    }

    /**
     * Leave channel
     */
    open fun leaveChannel(callEnd: CallEnd = SUCCESS_ACTIVE_QUIT) {
        // Leave call room immediately
        RtcEngineManager.leaveChannel(callEnd)

        // Obtain channel ID
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The channel ID is read on the IO thread after the RTC leave; a null ID skips the
                // backend call.
                val channelId = getChannelId() ?: return@launch

                val apiResult = ApiProvider.leaveChannel(channelId)
                AppLogger.d("VideoCallViewModel", "leaveChannel: apiResult=$apiResult")
            } catch (e: CallApiException) {
                AppLogger.d("VideoCallViewModel", "leaveChannel: exception=$e")
            }
        }

        // The connect timer is cancelled so it cannot report a timeout after the channel has been
        // left.
        connectCountDownTimer?.cancel()
    }

    protected fun callError(userId: String, callEnd: CallEnd) {
        // The normalized value is used for both the report and the listener, so both see the same
        // end reason.
        val newCallEnd = CallEndMapper.normalizeCallEnd(callType, callEnd)

        // Report call end data
        CallEventSender.sendCallEnd(userId, callType, newCallEnd)

        // Notify the listener that the call terminated
        videoCallListener?.onCallTerminate(userId, newCallEnd)

        // Reset conversation state
        ConverStateManager.setState(ConverState.NORMAL)

        // Cancel all timers
        callCountDownTimer?.cancel()
        connectCountDownTimer?.cancel()
        conversationTimer?.cancel()
    }

    protected fun callCompleted(userId: String, endVideoCallModel: EndVideoCallModel) {
        // Stored before the state becomes END, so readers of endVideoCallModel see the result once
        // END is set.
        _endVideoCallModel = endVideoCallModel

        // Report call duration data
        CallEventSender.sendDuration(
            userId,
            callType,
            endVideoCallModel.totalDuration * 1000L
        )

        // Mark conversation as ended
        ConverStateManager.setState(ConverState.END)
        // Cancel all timers
        callCountDownTimer?.cancel()
        connectCountDownTimer?.cancel()
        conversationTimer?.cancel()
    }

    /**
     * Start the call invitation / ringing timeout timer
     */
    fun startCallCountDownTimer(userId: String, millisInFuture: Long = 30 * 1000) {
        callCountDownTimer?.cancel()

        callCountDownTimer = CallbackCountDownTimer(millisInFuture, 1000L) {
            // The state is read at expiry; if the call has already progressed past ringing, it
            // only logs.
            when (ConverStateManager.state) {
                ConverState.NORMAL_CALL -> {
                    // Call invitation timeout
                    CallManager.unregister(this)
                    cancelVideoCall(userId) // Cancel invitation on server side
                    callError(userId, ERR_CALL_TIMEOUT)
                }
                ConverState.NORMAL_RING -> {
                    // Ringing timeout
                    CallManager.unregister(this)
                    refuseVideoCall(userId) // Reject with ringing on server side
                    callError(userId, ERR_RING_TIME_OUT)
                }
                ConverState.AIB_RING -> {
                    CallManager.unregister(this)
                    refuseVideoCall(userId) // Reject with ringing on server side
                    callError(userId, ERR_RING_TIME_OUT)
                }
                ConverState.FACE_RING -> {
                    CallManager.unregister(this)
                    refuseVideoCall(userId) // Reject with ringing on server side
                    callError(userId, ERR_RING_TIME_OUT)
                }
                // A mock ring sends no server request and stays registered.
                ConverState.MOCK_RING -> {
                    // Ringing timeout
                    callError(userId, ERR_RING_TIME_OUT)
                }
                else -> {
                    AppLogger.d("VideoCallViewModel", "startCallCountDownTimer finish")
                }
            }
        }

        callCountDownTimer?.start()
    }

    /**
     * Cancel call invitation (caller side)
     */
    open fun cancelVideoCall(userId: String) {
        AppLogger.d("VideoCallViewModel", "cancelVideoCall: ")
        // viewModelScope runs on the main dispatcher by default, so the subclass request starts on
        // the main thread unless it switches itself.
        viewModelScope.launch {
            cancelVideoCallRequest(userId)
        }
    }

    /**
     * Answer ringing (callee side)
     */
    open fun answerVideoCall(userId: String) {
        AppLogger.d("VideoCallViewModel", "answerVideoCall: ")
        viewModelScope.launch {
            answerVideoCallRequest(userId)
        }
    }

    /**
     * Reject ringing (callee side)
     */
    open fun refuseVideoCall(userId: String) {
        AppLogger.d("VideoCallViewModel", "refuseVideoCall: ")
        viewModelScope.launch {
            refuseVideoCallRequest(userId)
        }
    }

    fun setVideoListener(videoCallListener: CallTerminateListener) {
        this.videoCallListener = videoCallListener
    }

    /**
     * Get channel ID from call invitation
     * @return Channel ID string (may be null)
     */
    fun getChannelId(): String? {
        // Returns null when there is no invitation for the current role.
        return CallManager.getInvitationModel(roleType)?.channelId
    }

}
