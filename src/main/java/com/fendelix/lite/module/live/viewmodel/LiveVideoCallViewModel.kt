/*
 * Runs one video call screen for a single user, covering both real calls through the RTC engine
 * and MOCK calls that play a downloaded video in an ExoVideoView. The call-state overrides branch
 * on callType. MOCK paths report results locally and tell the API about ring answers or hang-ups,
 * while other types defer to the base class and then notify the API with the channel id. IM
 * messages from the peer and duration ticks from the base class become LiveData streams that the
 * UI observes.
 */
package com.fendelix.lite.module.live.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.account.AccountState
import app.call.ConverStateManager
import app.events.ExoMediaPlayer
import app.events.PlayerEvents as PlayerCallbacks
import app.live.rtc.RtcEngineManager
import app.chat2.Logger
import app.media.UserIdMapper
import app.util.FileUtils
import com.fendelix.im.model.AskGiftMsg
import com.fendelix.im.model.AskRechargeMsg
import com.fendelix.im.model.DynamicEmojiMsg
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.data.model.call.EndVideoCallModel
import com.fendelix.lite.helper.AIAHelper
import com.fendelix.lite.helper.FakeScriptHelper
import com.fendelix.lite.helper.downloadedPath
import com.fendelix.lite.views.player.ExoVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.random.Random

/**
 * 视频通话ViewModel
 * 处理视频通话相关的业务逻辑
 */
class LiveVideoCallViewModel : BaseVideoCallViewModel(), PlayerCallbacks.PreparedCallback,
    PlayerCallbacks.CompletionCallback, PlayerCallbacks.ErrorCallback {

    // 主播信息
    private var userInfo: AnchorInfo? = null

    // 视频列表
    private val videos = ArrayList<MediaInfo>()

    // 图片列表
    private val photos = ArrayList<MediaInfo>()

    private val _blurLiveData = MutableLiveData<Boolean>()
    val blurLiveData: LiveData<Boolean> get() = _blurLiveData

    private val _receiveTextLiveData = MutableLiveData<String>()
    val receiveTextLiveData: LiveData<String> get() = _receiveTextLiveData

    private val _receiveGiftLiveData = MutableLiveData<AskGiftMsg>()
    val receiveGiftLiveData: LiveData<AskGiftMsg> get() = _receiveGiftLiveData

    private val _receiveEmojiLiveData = MutableLiveData<DynamicEmojiMsg>()
    val receiveEmojiLiveData: LiveData<DynamicEmojiMsg> get() = _receiveEmojiLiveData

    private val _receiveRechargeLiveData = MutableLiveData<AskRechargeMsg>()
    val receiveRechargeLiveData: LiveData<AskRechargeMsg> get() = _receiveRechargeLiveData

    private val _durationLiveData = MutableLiveData<Long>()
    val durationLiveData: LiveData<Long> get() = _durationLiveData

    private val _remainTimeLiveData = MutableLiveData<Pair<Boolean, Long>>()
    val remainTimeLiveData: LiveData<Pair<Boolean, Long>> get() = _remainTimeLiveData

    /**
     * Drops any message whose userID differs from userId, then routes it by msgType. Type 0 posts
     * the text only when it is non-null. Types 133, 136 and 168 post customMessage cast to the
     * matching class, and the cast throws if customMessage has another class. Any other type is
     * ignored.
     */
    private val observer = Observer<MessageInfo> {
        if (userId != it?.userID) return@Observer
        when (it.msgType) {
            0 -> it.textContent?.let { msg -> _receiveTextLiveData.value = msg }
            133 -> _receiveGiftLiveData.value = it.customMessage as AskGiftMsg
            136 -> _receiveEmojiLiveData.value = it.customMessage as DynamicEmojiMsg
            168 -> _receiveRechargeLiveData.value = it.customMessage as AskRechargeMsg
        }
    }

    /**
     * Length of the mock video in whole seconds, set in onPrepared; it stays 0 until the player is
     * prepared.
     */
    private var totalDuration = 0L
    /**
     * For MOCK calls this posts the video length minus the elapsed seconds, or (false, 0) once
     * that reaches zero; for example, 90 total and 30 elapsed posts (true, 60). For other calls it
     * works out the affordable minutes by integer division of the gems balance by the mapped user
     * value.
     */
    private fun calcRemainTime(curDuration: Long) {
        if (CallType.MOCK == callType) {
            val remainSeconds = totalDuration - curDuration
            if (remainSeconds <= 0) {
                _remainTimeLiveData.value = false to 0L
            } else {
                _remainTimeLiveData.value = true to remainSeconds
            }
            return
        }
        val userHash = UserIdMapper.mapToLong(userId)
        val minutes = AccountState.gemsBalance / userHash

        // Adds the rest of the current minute to the affordable minutes. For example, 75 seconds
        // elapsed and 1 minute give 60 - 15 + 60 = 105, which posts (true, 105). With 3 minutes
        // the result is 225, which posts false because only 1 to 120 seconds sets the flag.
        val remainSeconds = 60 - (curDuration % 60) + (60 * minutes)
        if (remainSeconds in 1..<121) {
            _remainTimeLiveData.value = true to remainSeconds
        } else {
            _remainTimeLiveData.value = false to remainSeconds
        }
    }

    /**
     * The base handler runs for every channel, but the blur flag is set only for this call's
     * channel.
     */
    override fun onCallBlurred(channelId: String) {
        super.onCallBlurred(channelId)
        if (getChannelId() != channelId) return

        _blurLiveData.value = true
    }

    /**
     * Each tick is published first and then used to recompute the remaining time, so both streams
     * move together.
     */
    override fun onUpdateDuration(duration: Long) {
        _durationLiveData.value = duration
        calcRemainTime(duration)
    }

    /**
     * 获取主播信息
     * @param anchor 主播ID
     */
    suspend fun getAndSetUserInfo(anchor: String?, info: AnchorInfo? = null): AnchorInfo? {
        // A passed-in info replaces the cached one. Otherwise a cached value is returned without a
        // request.
        if (info != null) {
            userInfo = info
            return info
        }

        if (userInfo != null) {
            return userInfo
        }

       return try {
           userInfo = withContext(Dispatchers.IO) {
               // Turns the callback-based fetch into a suspend call, and cancelling the coroutine
               // disposes the request. An exception returns null and leaves the cache untouched. A
               // null result clears the cache, so the next call fetches again.
               suspendCancellableCoroutine<AnchorInfo?> { c ->
                   val d = ApiProvider.fetchAnchorInfo(anchor) { c.resume(it) }
                   c.invokeOnCancellation { d.dispose() }
               }
           }

           userInfo
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取照片列表
     * @param anchor 主播ID
     * @return 照片列表
     */
    suspend fun getPhotos(anchor: String?): List<MediaInfo> {
        // Results are cached in photos and the same list instance is returned. A failed or null
        // response returns the still-empty list, so a later call retries.
        if (photos.isNotEmpty()) return photos
        try {
            val res = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(anchor, "photo")
            }
            res?.let { photos.addAll(it) }
            Logger.log("VideoCallViewModel", "getPhotos: apiResult=${res != null}")
        } catch (e: Exception) {
        }
        return photos
    }

    /**
     * 获取视频列表
     * @param anchor 主播ID
     * @return 视频列表
     */
    suspend fun getVideos(anchor: String?): List<MediaInfo> {
        // 如果视频列表为空，则从API获取
        if (videos.isNotEmpty()) return videos
        // Uses the same caching as getPhotos: errors are swallowed, and an empty result lets the
        // next call fetch again.
        try {
            val res = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(anchor, "video")
            }
            Logger.log("VideoCallViewModel", "getVideos: apiResult=${res != null}")
            res?.let { videos.addAll(it) }
        } catch (e: Exception) {
        }

        return videos
    }

    /**
     * 注册IM消息监听器
     */
    fun registerIMListener() {
        // For MOCK calls, scripted text goes into the same stream as real IM text.
        IMManager.messageEvent.observeForever(observer)
        if (callType == CallType.MOCK) {
            FakeScriptHelper.startSendMsg(userId) { _receiveTextLiveData.value = it }
        }
    }

    /**
     * 注销IM消息监听器
     */
    fun unregisterIMListener() {
        // This must run before the ViewModel is discarded, because observeForever keeps the
        // observer attached regardless of any lifecycle.
        IMManager.messageEvent.removeObserver(observer)
        if (callType == CallType.MOCK) {
            FakeScriptHelper.stop()
        }
    }

    /**
     * MOCK calls skip the base leave logic and ignore callEnd. If the conversation state was
     * reached, completion is reported with the last published duration and the current gems
     * balance; otherwise a connect failure is reported.
     */
    override fun leaveChannel(callEnd: CallEnd) {
        if (CallType.MOCK == callType) {
            if (ConverStateManager.instance.state == ConverState.CONVERSATION) {
                val duration = this._durationLiveData.value ?: 0L
                val model = EndVideoCallModel(duration, AccountState.gemsBalance)
                callCompleted(userId, model)
            } else  {
                callError(userId, CallEnd.ERR_CONNECT_FAILED)
            }
            return
        }

        super.leaveChannel(callEnd)
    }

    override fun refuseVideoCall(userId: String) {
        if (CallType.MOCK == callType) {
            // The reject error is reported even when the hang-up request fails, because the
            // exception is caught first.
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        ApiProvider.hangupMockRing(userId)
                    }
                } catch (e: Exception) {
                }
                callError(userId, CallEnd.ERR_RING_REJECT)
            }
            return
        }

        super.refuseVideoCall(userId)
        // The base refusal runs first. The API is then told only when a channel id exists.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val channelId = getChannelId() ?: return@withContext null
                    ApiProvider.refuseVideoCall(channelId)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Follows the same order as refusal: base cancellation first, then an API notice that is
     * skipped when there is no channel id.
     */
    override fun cancelVideoCall(userId: String) {
        super.cancelVideoCall(userId)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val channelId = getChannelId() ?: return@withContext null
                    ApiProvider.cancelVideoCall(channelId)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun answerVideoCall(userId: String) {
        // A MOCK answer moves the state to CONNECTING, starts the connect sequence, and then
        // notifies the API. A failure of that request is ignored.
        if (CallType.MOCK == callType) {
            viewModelScope.launch {
                ConverStateManager.instance.changeState(ConverState.CONNECTING)
                downloadMockVideo()
                try {
                    withContext(Dispatchers.IO) {
                        ApiProvider.answerMockRing(userId)
                    }
                } catch (e: Exception) {
                }
            }
            return
        }

        super.answerVideoCall(userId)
    }

    /**
     * If the mock video is found but not yet on disk, a connect countdown runs during the
     * download. The conversation starts only if the state is still CONNECTING when the download
     * finishes. In every other case, including when no mock call is found, a delay comes before
     * the conversation starts.
     */
    private fun downloadMockVideo() {
        viewModelScope.launch {
            val mockCall = AIAHelper.store.findCall(userId)
            if (mockCall != null && FileUtils.fileExists(mockCall.downloadedPath).not()) {
                startConnectCountDownTimer(userId)
                AIAHelper.store.download(mockCall) {
                    if (ConverStateManager.instance.state == ConverState.CONNECTING) {
                        connectCountDownTimer?.cancel()
                        startConversationTimer()
                        ConverStateManager.instance.changeState(ConverState.CONVERSATION)
                    }
                }
            } else {
                delay(Random(Int.MAX_VALUE).nextLong(2000L, 4000L))
                connectCountDownTimer?.cancel()
                startConversationTimer()
                ConverStateManager.instance.changeState(ConverState.CONVERSATION)
            }
        }
    }

    /**
     * Inflates the player without a parent and registers this ViewModel for prepared, completion
     * and error events. The end of the video then leaves the channel, and its length feeds
     * calcRemainTime.
     */
    private fun createVideoView(context: Context): ExoVideoView {
        return (LayoutInflater.from(context).inflate(R.layout.view_exo_video_view,null) as ExoVideoView).apply {
            initPlayer()
            setLooping(false)
            setOnCompletionListener(this@LiveVideoCallViewModel)
            setOnErrorListener( this@LiveVideoCallViewModel)
            setOnPreparedListener(this@LiveVideoCallViewModel)
        }
    }

    override fun onCompletion(mediaPlayer: PlayerCallbacks) {
        // The end of playback ends the call through leaveChannel with its default argument.
        leaveChannel()
    }

    override fun onError(mediaPlayer: PlayerCallbacks, what: String?) {
        // Any playback error ends the call as a video play failure.
        callError(userId, CallEnd.ERR_PLAY_VIDEO_FAILED)
    }

    override fun onPrepared(mediaPlayer: PlayerCallbacks) {
        // Divides the player duration by 1000 to turn milliseconds into seconds. A player of any
        // other type sets totalDuration to 0.
        totalDuration = (mediaPlayer as? ExoMediaPlayer)?.getDuration()?.div(1000) ?: 0
    }

    /**
     * 创建视频渲染视图
     * 根据是否为本地视图和呼叫类型创建不同的渲染视图
     *
     * @param context 上下文
     * @param isLocal 是否为本地视图
     * @return 视频渲染视图
     */
    fun renderViews(context: Context, isLocal: Boolean): View {
        // 本地视图 - 显示当前用户的视频
        if (isLocal) {
            val localView = RtcEngineManager.setUpLocalView(context)
            return localView
        }

        // 远程视图 - 根据呼叫类型创建不同的视图
        return if (callType != CallType.MOCK) {
            // Real calls get their remote view from the RTC engine. Each MOCK call to this method
            // creates a new player view.
            RtcEngineManager.setupRemoteView(context, userId)
        } else {
            createVideoView(context)
        }
    }

    /**
     * 翻转相机
     * 切换前后摄像头
     */
    fun switchCamera() {
        RtcEngineManager.switchCamera()
    }

    companion object {
        // 最小呼叫时间（秒）
        const val MIN_TIME_SECONDS = 120L
    }
}
