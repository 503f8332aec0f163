/*
 * Checks MessageUtils.sendTextMessage against the free-message quota and VIP flag in UserCenter's
 * account, and then what the receiving side's IM database shows. One IMKit is logged in as u2 to
 * send three texts under different accounts, then as a2 to read the conversation row those sends
 * produced. row polls the conversation DAO because its writes land off the main thread.
 */
package com.fendelix.lite.module.message.conversations

import android.app.Application
import android.os.Looper
import com.fendelix.im.IMKit
import com.fendelix.im.db.IMDatabase
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.account.UserAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A text goes out only with a free message left (or VIP), and shows in the peer's conversation list as unread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageUtilsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 100 times, idling the main looper before each read and sleeping 20 ms after a
     * miss. That gives roughly 2 s before it returns null.
     */
    private fun row(id: String): ConversationModel? {
        repeat(100) {
            idle()
            runBlocking { IMDatabase.getInstance(context).conversationDao().getConversation(id) }.firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun textNeedsQuotaAndReachesPeerUnread() {
        IMKit.init(context, 0)
        IMKit.login("u2", "sig", null, "Me", null, null)
        idle()
        // Counts refusals. With 0 free messages the first send is refused, while one free message
        // and the VIP account each let a text through, so the count must be 1.
        var refused = 0
        UserCenter.saveAccount(UserAccount().apply { freeMsgsCount = 0 })
        MessageUtils.sendTextMessage("a2", "no quota") { refused++ }
        UserCenter.saveAccount(UserAccount().apply { freeMsgsCount = 1 })
        MessageUtils.sendTextMessage("a2", "hello") { refused++ }
        UserCenter.saveAccount(UserAccount().apply { vip = true })
        MessageUtils.sendTextMessage("a2", "from vip") { refused++ }
        idle()
        assertEquals(1, refused)

        IMKit.login("a2", "sig", null, "Anchor", null, null)
        // The row id is c2c_ followed by the sender's id. Its last content must be the VIP text,
        // and the unread count of 2 covers the two texts that went out.
        val peerRow = row("c2c_u2")!!
        assertEquals("from vip", peerRow.lastMsgContent)
        assertEquals(2, peerRow.unreadCount)
    }
}
