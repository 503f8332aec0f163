/*
 * Writes a blocked user through DBHelper's asynchronous createBlockUser and reads it back from the
 * Room table behind UserDatabase's DAO. AppBootstrap is pointed at the Robolectric application
 * first. The read waits for the completion callback, so it cannot race the write.
 */
package app.db

import android.app.Application
import android.os.Looper
import app.bootstrap.AppBootstrap
import com.fendelix.lite.data.local.db.UserDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stores a blocked user through DBHelper and reads it back from the Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBHelperBlockUserTest {
    @Test
    fun storeAndReadBlockedUser() {
        AppBootstrap.updateContext(RuntimeEnvironment.getApplication())
        // Stays null until createBlockUser reports back; true means the insert succeeded.
        var stored: Boolean? = null
        DBHelper.getInstance().createBlockUser(BlockUser("u42", true)) { stored = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, draining the main looper each turn in case the callback is posted
        // there.
        while (stored == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, stored)
        val rows = runBlocking { UserDatabase.getInstance().createBlockUserDao().queryBlockUserById("u42") }
        assertEquals(listOf(BlockUser("u42", true)), rows)
    }
}
