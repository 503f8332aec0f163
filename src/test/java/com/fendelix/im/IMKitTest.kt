/*
 * Runs IMKit against the IM SDK's message manager. After init and login, a sent text reaches the
 * registered IMConnectionListener. A delivered incoming message updates the conversation row in
 * IMDatabase, and a recall is reported through its callback. conversation() and history() read
 * that state back, draining the main looper so callbacks posted there run.
 */
package com.fendelix.im

import android.app.Application
import android.os.Looper
import com.fendelix.im.db.IMDatabase
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.toMsgInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.listener.IMConnectionListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMKitTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun conversation(): ConversationModel? {
        // Makes up to 500 tries 20 ms apart, about 10 s, until the c2c_a1 row exists with hi as
        // its last message; otherwise returns null.
        repeat(500) {
            idle()
            val row = runBlocking { IMDatabase.getInstance(context).conversationDao().getConversation("c2c_a1") }.firstOrNull()
            if (row != null && row.lastMsgContent == "hi") return row
            Thread.sleep(20)
        }
        return null
    }

    private fun history(): List<MessageInfo> {
        var page: List<V2TIMMessage> = emptyList()
        // Fetches up to 20 messages, newest first. page is set only if onSuccess has run by the
        // idle below.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("a1", 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { page = t }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        return page.map { it.toMsgInfo(context) }
    }

    @Test
    fun textMessageGoesToHistoryAndListAndCanBeRecalled() {
        val shown = mutableListOf<MessageInfo>()
        IMKit.init(context, 0)
        IMKit.login("u1", "sig", null, "Me", null, null)
        idle()
        IMKit.addListener(object : IMConnectionListener {
            override fun onReceiveOrSendMessage(messageInfo: MessageInfo, isSelf: Boolean) { shown += messageInfo }
        })
        IMKit.sendText("hello", "a1")
        idle()
        assertEquals(listOf("hello"), shown.map { it.textContent })
        assertEquals("a1", shown[0].userID)

        val manager = V2TIMManager.getMessageManager()
        // Delivers hi from a1 to u1 as an incoming message.
        manager.deliverMessage("a1", manager.createTextMessage("hi"), "u1")
        val row = conversation()!!
        assertEquals(1, row.unreadCount)
        // Newest first: the incoming hi, then the hello sent earlier.
        assertEquals(listOf("hi", "hello"), history().map { it.textContent })

        var recalled = false
        // Index 1 is hello, the message this user sent.
        IMKit.recallMessage(history()[1]) { recalled = it }
        idle()
        assertTrue(recalled)
        // The message types after the recall, newest first.
        assertEquals(listOf(0, 144), history().map { it.msgType })
    }
}
