/*
 * A singleton that owns one RTC engine and also serves as its event handler. joinChannel joins
 * under the logged-in user's account. The engine's events are then posted to the listeners on the
 * main thread. Remote users arrive as numeric uids, so userIds caches uid-to-account pairs. That
 * cache is filled by onUserInfoUpdated or by asking the engine, and setupRemoteView reads it the
 * other way. leaveChannel stores the CallEnd that onLeaveChannel later passes to listeners. Every
 * other call has no effect on the engine until initEngine has run.
 */
package app.live.rtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.chat2.Logger
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.live.viewmodel.CallEnd
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.VideoCanvas
import rtc.RtcEventListener

/**
 * The video channel of a call over the Agora RTC engine. Engine events come on the SDK's thread and are passed to
 * the listeners on the main thread, with the numeric uids turned back into user ids.
 */
object RtcEngineManager : IRtcEngineEventHandler() {
    private const val TAG = "RtcEngineManager"

    // No Agora app id is kept in the project
    private const val APP_ID = ""

    private var engine: RtcEngine? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by user id, so adding a listener under an existing id replaces the old one. Insertion
     * order sets the dispatch order.
     */
    private val listeners = LinkedHashMap<String, RtcEventListener>()
    private var localUserId: String? = null
    private var leaveCallEnd: CallEnd? = null

    fun initEngine(context: Context) {
        // Idempotent: later calls keep the first engine, even when given another context.
        if (engine != null) return
        engine = RtcEngine.create(context.applicationContext, APP_ID, this).apply { enableVideo() }
    }

    fun addListener(userId: String, listener: RtcEventListener) {
        listeners[userId] = listener
    }

    fun removeListener(listener: RtcEventListener) {
        listeners.values.remove(listener)
    }

    /**
     * Joins as the logged-in user; false when the engine refuses the join.
     */
    fun joinChannel(channelId: String?, token: String?): Boolean {
        val userId = UserCenter.getUserId()
        // A null engine returns false before anything is logged or stored.
        val result = engine?.joinChannelWithUserAccount(token, channelId, userId) ?: return false
        Logger.d(TAG, "joinChannel: channelId=$channelId result=$result")
        if (result != RtcEngine.ERR_OK) return false
        // Set only on a successful join. While it is null, onJoinChannelSuccess and onLeaveChannel
        // drop their events.
        localUserId = userId
        return true
    }

    fun leaveChannel(callEnd: CallEnd? = null) {
        // Kept until onLeaveChannel consumes it. A second leave before that callback overwrites
        // it.
        leaveCallEnd = callEnd
        engine?.leaveChannel()
    }

    fun setUpLocalView(context: Context): View {
        val view = RtcEngine.CreateRendererView(context)
        engine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        return view
    }

    fun setupRemoteView(context: Context, userId: String): View {
        val view = RtcEngine.CreateRendererView(context)
        // A user id not yet in userIds gives uid 0.
        val uid = uidOf(userId)
        engine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        return view
    }

    fun switchCamera() {
        engine?.switchCamera()
    }

    /**
     * Leaves any channel still joined and drops the listeners; the engine stays for the next call.
     */
    fun release() {
        engine?.leaveChannel()
        listeners.clear()
    }

    private val userIds = HashMap<Int, String>()

    private fun uidOf(userId: String): Int = synchronized(userIds) {
        // A linear scan over the cached pairs. If two uids share an account, the first one found
        // wins.
        userIds.entries.firstOrNull { it.value == userId }?.key ?: 0
    }

    private fun userIdOf(uid: Int): String? {
        // A cache hit returns at once. Otherwise the engine is asked and the answer is cached. A
        // failed lookup returns null, so the caller drops the event.
        synchronized(userIds) { userIds[uid] }?.let { return it }
        val info = UserInfo()
        if (engine?.getUserInfoByUid(uid, info) != RtcEngine.ERR_OK) return null
        synchronized(userIds) { userIds[uid] = info.userAccount }
        return info.userAccount
    }

    private fun dispatch(event: (RtcEventListener) -> Unit) {
        // The listeners are copied when the post runs on the main thread, so a listener can remove
        // itself while being called.
        mainHandler.post { listeners.values.toList().forEach(event) }
    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
        synchronized(userIds) { userIds[uid] = userInfo.userAccount }
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        val userId = localUserId ?: return
        dispatch { it.onLocalUserJoin(userId) }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        val userId = userIdOf(uid) ?: return
        dispatch { it.onRemoteUserJoin(userId) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        val userId = userIdOf(uid) ?: return
        dispatch { it.onRemoteUserLeave(userId) }
    }

    override fun onLeaveChannel(stats: RtcStats) {
        val userId = localUserId ?: return
        val callEnd = leaveCallEnd
        // Cleared before posting, so this CallEnd goes out with exactly one leave event.
        leaveCallEnd = null
        dispatch { it.onLocalUserLeave(userId, callEnd) }
    }
}
