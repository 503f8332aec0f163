/*
 * Wraps the Tencent IM managers behind one object. init registers a message listener and a
 * conversation listener, login opens the session and fills the local conversation table, and the
 * send methods either send a message or insert it locally. Messages, receipts, revokes and send
 * results go to the main listener first and then to the added listeners. SDK conversation changes
 * and local edits are written to the dao, which the paging source and the unread flow read from.
 * init must run before any other call, because appContext is lateinit.
 */
package com.fendelix.im

import android.content.Context
import androidx.paging.PagingSource
import app.chat3.MessageHelper
import com.fendelix.im.db.IMDatabase
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.im.model.CustomMsgContent
import com.fendelix.im.model.MSG_STATUS_SEND_FAIL
import com.fendelix.im.model.MSG_STATUS_SEND_SUCCESS
import com.fendelix.im.model.MessageCustom
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.VideoCallStatusMsg
import com.fendelix.im.model.toMsgInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.listener.IMConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * The app's door to Tencent IM: session, sending and receiving one-to-one messages, and the conversation list,
 * which is kept in IMDatabase (rows "c2c_" + peer id, plus the app's own placeholder rows such as ads) so the
 * app can page through it. Listener callbacks run on the main thread.
 */
object IMKit {
    /**
     * Set by init and read by every dao access and message conversion; reading it before init
     * throws.
     */
    private lateinit var appContext: Context
    /**
     * Set by setListener, which replaces any earlier one; dispatch calls it before the added
     * listeners.
     */
    private var mainListener: IMConnectionListener? = null
    /**
     * Keeps insertion order and ignores duplicates, so a listener added twice is called once.
     */
    private val listeners = LinkedHashSet<IMConnectionListener>()
    /**
     * Replaced on each login; createPagingSource passes it to the dao, or an empty string when it
     * is null.
     */
    private var officialUid: String? = null
    /** One worker, and saves under a lock, so the local store takes changes in the order IM reported them. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    /**
     * syncUnread calls saveConversations from the caller's coroutine, outside scope. This lock
     * stops such a save from interleaving its reads of old rows and its insert with a save running
     * on scope.
     */
    private val saveLock = Mutex()
    /**
     * These are getters, not stored values, so each use asks V2TIMManager for the current manager.
     */
    private val messageManager get() = V2TIMManager.getMessageManager()
    private val conversationManager get() = V2TIMManager.getConversationManager()
    /**
     * Resolves IMDatabase on every use and needs appContext, so it is valid only after init.
     */
    private val dao get() = IMDatabase.getInstance(appContext).conversationDao()

    private fun dispatch(event: (IMConnectionListener) -> Unit) {
        mainListener?.let(event)
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // called.
        listeners.toList().forEach(event)
    }

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // The message is converted once, and the same MessageInfo goes to both callbacks;
            // false marks it as received.
            val info = msg.toMsgInfo(appContext)
            dispatch { it.onReceiveNewMessage(info) }
            dispatch { it.onReceiveOrSendMessage(info, false) }
        }

        override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {
            dispatch { it.onRecvC2CReadReceipt(receiptList) }
        }

        override fun onRecvMessageRevoked(msgID: String) {
            dispatch { it.onRecvMessageRevoked(msgID) }
        }
    }

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
            // New and changed conversations are saved the same way, each list as its own job on
            // scope.
            scope.launch { saveConversations(conversationList) }
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
            scope.launch { saveConversations(conversationList) }
        }
    }

    /**
     * Must run before any other call: it sets appContext and registers the two listeners that feed
     * messages and conversation changes into this object.
     */
    fun init(context: Context, sdkAppId: Int) {
        appContext = context.applicationContext
        messageManager.addAdvancedMsgListener(msgListener)
        conversationManager.addConversationListener(conversationListener)
    }

    fun setListener(listener: IMConnectionListener) {
        mainListener = listener
    }

    fun addListener(listener: IMConnectionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IMConnectionListener) {
        listeners.remove(listener)
    }

    /** Logs in, publishes the user's profile and then syncs the conversation list into the local store. */
    fun login(userId: String, userSig: String, avatar: String?, nickname: String, about: String?, officialUid: String?) {
        // Stored before the login result arrives, so the paging source uses it even if the login
        // fails.
        this.officialUid = officialUid
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // The profile is set without a callback; login success is dispatched without
                // waiting for it.
                V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply {
                    setNickname(nickname)
                    faceUrl = avatar
                    selfSignature = about
                }, null)
                dispatch { it.onLoginSuccess() }
                // onConnected always follows onLoginSuccess here; isConnected likewise reports
                // only the login status.
                dispatch { it.onConnected() }
                scope.launch {
                    // Every page is fetched and saved before listeners hear of the sync, and they
                    // receive the saved models, not the SDK objects.
                    val conversations = saveConversations(fetchConversations())
                    // Moves to the main thread for the callback, since scope runs on an IO worker.
                    scope.launch(Dispatchers.Main) { dispatch { it.onSyncConversationFinish(conversations) } }
                }
            }

            override fun onError(code: Int, desc: String?) {
                dispatch { it.onLoginFail(code, desc) }
            }
        })
    }

    fun isLoggedIn() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    fun isConnected() = isLoggedIn()

    fun disconnect() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                // A clean logout is reported as a disconnect with code 0 and no description.
                dispatch { it.onDisconnected(0, null) }
            }

            override fun onError(code: Int, desc: String?) {
                dispatch { it.onDisconnected(code, desc) }
            }
        })
    }

    /** Drops what the local store holds for the user who logged out. */
    suspend fun releaseSession() {
        // Clears conversations, translations and the offline read and pin records; it does not log
        // out of IM.
        val db = IMDatabase.getInstance(appContext)
        db.conversationDao().deleteAllConversations()
        db.translateDao().deleteAllTranslateMessages()
        db.offlineDao().deleteAllAsRead()
        db.offlineDao().deleteAllPinned()
    }

    fun setFcmToken(token: String) {
        // The token is handed to IM's offline push config, and the result is not awaited.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(0, token), null)
    }

    /** With a source, the message is put into the chat with userId as sent by source instead of being sent. */
    fun sendTextMessage(text: String, userId: String, source: String? = null) {
        send(messageManager.createTextMessage(text), userId, source)
    }

    /**
     * This and sendFormattedTextMessage are plain aliases of sendTextMessage with no source;
     * neither changes the text.
     */
    fun sendText(text: String, userId: String) = sendTextMessage(text, userId)

    fun sendFormattedTextMessage(text: String, userId: String) = sendTextMessage(text, userId)

    /**
     * MessageHelper builds the image message from the file path.
     */
    fun sendImageMessage(path: String, userId: String) = send(MessageHelper.buildImageMessage(path), userId)

    /** path is the recorded file, duration in seconds. */
    fun sendAudioMessage(path: String, duration: Int, userId: String) {
        send(messageManager.createSoundMessage(path, duration), userId)
    }

    fun sendCustomMessage(content: CustomMsgContent, msgType: Int, businessID: String, userId: String) {
        // MessageCustom wraps the content with msgType and businessID, and the encoded bytes are
        // sent as custom data.
        send(messageManager.createCustomMessage(MessageCustom.of(content, msgType, businessID).encode()), userId)
    }

    /** The call's outcome in the chat with userId (type 131); with a source it shows as sent by source. */
    fun sendCallMessage(userId: String, status: Int, duration: String = "", source: String? = null) {
        sendCallStatus(userId, VideoCallStatusMsg(status, duration), source)
    }

    /** The call's outcome in the chat with source, as sent by selfId (the user logged in). */
    fun sendCallMessageAsSelf(selfId: String?, status: Int, duration: String = "", source: String) {
        // Swaps the roles used by sendCallMessage: the chat is source's, and the message is
        // inserted as if from selfId. A null selfId sends the message to source over the network
        // instead.
        sendCallStatus(source, VideoCallStatusMsg(status, duration), selfId)
    }

    private fun sendCallStatus(userId: String, content: VideoCallStatusMsg, source: String?) {
        // Call status messages always carry type 131 and the business id video_call_status.
        val data = MessageCustom.of(content, 131, "video_call_status").encode()
        send(messageManager.createCustomMessage(data), userId, source)
    }

    private fun send(message: V2TIMMessage, userId: String, source: String? = null) {
        // With a source, nothing is sent: the message is only inserted into local storage in
        // userId's chat, as if from source.
        if (source != null) {
            messageManager.insertC2CMessageToLocalStorage(message, userId, source, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    val info = msg.toMsgInfo(appContext)
                    // isSelf tells listeners whether to treat the inserted message as sent or as
                    // received.
                    dispatch { it.onReceiveOrSendMessage(info, info.isSelf) }
                }

                override fun onError(code: Int, desc: String?) {
                    // The id is read from the message created here, because the error callback
                    // supplies none.
                    dispatch { it.onMsgStatusRefresh(userId, message.msgID, MSG_STATUS_SEND_FAIL, code, desc) }
                }
            })
            return
        }
        // Sent with default priority, no offline push info and no online-only flag; progress
        // updates are ignored.
        messageManager.sendMessage(message, userId, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(msg: V2TIMMessage) {
                val info = msg.toMsgInfo(appContext)
                dispatch { it.onReceiveOrSendMessage(info, true) }
                // Listeners first receive the sent message, then the success status for its id.
                dispatch { it.onMsgStatusRefresh(userId, msg.msgID, MSG_STATUS_SEND_SUCCESS) }
            }

            override fun onError(code: Int, desc: String?) {
                dispatch { it.onMsgStatusRefresh(userId, message.msgID, MSG_STATUS_SEND_FAIL, code, desc) }
            }
        })
    }

    /** A message the app acts on itself (virtual video, types 164/167) shows in the list as its summary. */
    fun showVirtualMessage(message: MessageInfo) {
        // Changes only the local rows: each row with this user id gets the notification text, and
        // its time goes from MessageInfo's seconds to the table's milliseconds. Nothing is sent to
        // IM.
        scope.launch {
            dao.getConversation(message.userID).forEach {
                dao.insertConversation(it.copy(lastMsgContent = message.notificationContent, timestamp = message.timestamp * 1000))
            }
        }
    }

    fun recallMessage(info: MessageInfo, callback: (Boolean) -> Unit) {
        // A MessageInfo without its SDK message reports false at once, with no IM call.
        val message = info.v2TIMMessage ?: return callback(false)
        messageManager.revokeMessage(message, result(callback))
    }

    fun deleteMessage(info: MessageInfo, callback: (Boolean) -> Unit) {
        val message = info.v2TIMMessage ?: return callback(false)
        messageManager.deleteMessages(listOf(message), result(callback))
    }

    /**
     * Adapts an SDK callback to the boolean one: success gives true, and any error gives false,
     * dropping its code and description.
     */
    private fun result(callback: (Boolean) -> Unit) = object : V2TIMCallback {
        override fun onSuccess() = callback(true)

        override fun onError(code: Int, desc: String?) = callback(false)
    }

    fun markRead(userId: String) {
        // IM is marked read without waiting, and the local count is zeroed at once, so the unread
        // flow updates before IM answers.
        messageManager.markC2CMessageAsRead(userId, null)
        scope.launch { dao.clearUnread(userId) }
    }

    fun markConversationRead(userId: String?) {
        // Null or empty ids are ignored.
        if (!userId.isNullOrEmpty()) markRead(userId)
    }

    fun deleteConversation(conversationId: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        conversationManager.deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                scope.launch {
                    // The local row is removed only after IM has deleted the conversation, and
                    // onSuccess then runs on the main thread. An error is passed on unchanged and
                    // leaves the row in place.
                    dao.deleteConversation(conversationId)
                    launch(Dispatchers.Main) { onSuccess() }
                }
            }

            override fun onError(code: Int, desc: String?) = onError(code, desc)
        })
    }

    fun deleteConversation(userIds: List<String>) {
        // Builds each IM conversation id as c2c_ plus the user id; all results are ignored.
        userIds.forEach { deleteConversation("c2c_$it", {}, { _, _ -> }) }
    }

    /** Clears the history of every chat and removes the chats from the list (the app's own rows stay). */
    suspend fun clearAllMessages() {
        // Only rows whose id starts with c2c_ are IM chats. The IM calls are not awaited, but each
        // local row is removed right away.
        dao.getAllConversations().filter { it.id.startsWith("c2c_") }.forEach {
            messageManager.clearC2CHistoryMessage(it.userID, null)
            conversationManager.deleteConversation(it.id, null)
            dao.deleteConversation(it.id)
        }
    }

    fun setPinned(conversationId: String, isPinned: Boolean) {
        // The pin in IM is not awaited; the local flag changes at once, so the list reorders
        // straight away.
        conversationManager.pinConversation(conversationId, isPinned, null)
        scope.launch { dao.updatePinned(isPinned, conversationId) }
    }

    /** The list: the row topId first, then the official chat, then pinned ones and the rest, newest first. */
    fun createPagingSource(topId: String): PagingSource<Int, ConversationModel> =
        dao.getPagedConversations(topId, officialUid ?: "")

    /**
     * Reads the local table, so it changes whenever saves, markRead or other dao writes touch the
     * unread counts.
     */
    fun unreadCountFlow(): Flow<Int?> = dao.observeTotalUnread()

    /** Stores the users' online states and refreshes their chats' unread counts from IM. */
    suspend fun syncUnread(states: Map<String, Int>) {
        // States are written first, so the save below keeps them through the stored rows.
        updateOnlineState(states)
        // The whole list is still fetched from IM, then filtered to these users' c2c_ ids before
        // saving.
        val ids = states.keys.map { "c2c_$it" }
        saveConversations(fetchConversations().filter { it.conversationID in ids })
    }

    suspend fun updateOnlineState(states: Map<String, Int>) {
        // Makes one dao update per user in the map.
        states.forEach { (userId, state) -> dao.updateState(userId, state) }
    }

    /** Refreshes the names and avatars of these users' chats from their IM profiles. */
    fun syncUsers(userIds: List<String>) {
        V2TIMManager.getInstance().getUsersInfo(userIds, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(users: List<V2TIMUserFullInfo>) {
                scope.launch {
                    users.forEach { user ->
                        dao.getConversation(user.userID).forEach {
                            // A null nickname or avatar from IM keeps the stored value.
                            dao.insertConversation(it.copy(nickname = user.nickName ?: it.nickname, avatar = user.faceUrl ?: it.avatar))
                        }
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Takes the app's own row (an ad, the notification tip, or a chat by its id) out of the list. */
    fun loadAd(id: String) {
        scope.launch { dao.deleteConversation(id) }
    }

    /** Puts the app's own row id into the list above the chats; a smaller order sits higher. */
    suspend fun loadAdSuspend(id: String, order: Int) = loadNativeAdSuspend(id, order, id)

    suspend fun loadNativeAdSuspend(id: String, order: Int, userId: String) {
        // A timestamp of Long.MAX_VALUE minus order ranks these rows above any real message time.
        // Order 0 gives MAX_VALUE and order 1 gives one less. The user id is stored as given.
        dao.insertConversation(ConversationModel(id = id, userID = userId, timestamp = Long.MAX_VALUE - order))
    }

    private suspend fun fetchConversations(): List<V2TIMConversation> {
        val all = ArrayList<V2TIMConversation>()
        // seq 0 asks for the first page, and each page supplies nextSeq for the one after it.
        var seq = 0L
        while (true) {
            // Pages hold 100 conversations. An error resumes with null, which ends the loop and
            // returns the pages read so far, possibly none.
            val page = suspendCancellableCoroutine<V2TIMConversationResult?> { cont ->
                conversationManager.getConversationList(seq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult) = cont.resume(result)

                    override fun onError(code: Int, desc: String?) = cont.resume(null)
                })
            } ?: break
            all.addAll(page.conversationList)
            // isFinished marks the last page, which ends the loop before nextSeq is read.
            if (page.isFinished) break
            seq = page.nextSeq
        }
        return all
    }

    /** Writes the chats into the local store, keeping what only the app knows (online state, draft). */
    private suspend fun saveConversations(conversations: List<V2TIMConversation>): List<ConversationModel> = saveLock.withLock {
        // Looks up each conversation's stored row first, so empty IM names and avatars fall back
        // to it. State and draft come only from that row and default to 0 and empty. Times are
        // IM's seconds times 1000, and a chat with no last message gets 0.
        val models = conversations.map { c ->
            val old = dao.getConversation(c.conversationID).firstOrNull()
            ConversationModel(
                id = c.conversationID,
                userID = c.userID,
                nickname = c.showName ?: old?.nickname ?: "",
                avatar = c.faceUrl ?: old?.avatar ?: "",
                lastMsgContent = c.lastMessage?.let { summary(it) } ?: "",
                timestamp = (c.lastMessage?.timestamp ?: 0) * 1000,
                unreadCount = c.unreadCount,
                isPinned = c.isPinned,
                state = old?.state ?: 0,
                draftText = old?.draftText ?: "",
            )
        }
        // All models are written in one batch after the lookups, and the same list is returned to
        // the caller.
        dao.insertConversations(models)
        models
    }

    /**
     * A locally revoked message shows its notification text; any other message shows
     * MessageHelper's summary, or an empty string when it gives none.
     */
    private fun summary(message: V2TIMMessage): String =
        if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) message.toMsgInfo(appContext).notificationContent
        else MessageHelper.getMessageSummary(message, appContext) ?: ""
}
