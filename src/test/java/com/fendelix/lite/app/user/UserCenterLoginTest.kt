/*
 * Checks password sign-in against a BackendServer, along with the main-info and account fetches
 * that follow it, and the one-time display of a notice the backend holds. A guest is first created
 * through AppApi.authenticate, and its user id then serves as the account id for
 * ApiProvider.loginWithPwd. Results go into UserCenter, which the later fetches and assertions
 * read. That is why saveLoginUser must come before any UserCenter request.
 */
package com.fendelix.lite.app.user

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.account.AccountState
import app.api.AppApi
import com.fendelix.stub.backend.BackendServer
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.api.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Signs in with account id and password through ApiProvider (as the splash does) and reads the main info back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCenterLoginTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own server; stop() shuts it
     * down afterwards.
     */
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun loginWithPasswordThenMainInfo() {
        val api = ApiClient.instance.create(AppApi::class.java)
        // The guest is created with password "secret", which the correct login below reuses.
        // data!! fails the test at once if the backend sends no data.
        val guest = api.authenticate(null, null, null, null, null, null, "udid-1", "secret", "guest").blockingFirst().data!!
        // Both logins start on the IO dispatcher instead of being awaited here. This keeps the
        // test thread free to idle the main looper until both finish.
        val wrong = CoroutineScope(Dispatchers.IO).async { ApiProvider.loginWithPwd(guest.userId, "wrong", "73") }
        val login = CoroutineScope(Dispatchers.IO).async { ApiProvider.loginWithPwd(guest.userId, "secret", "73") }
        idleUntil { wrong.isCompleted && login.isCompleted }
        // A wrong password yields null rather than an exception. The deferred has already
        // completed, so runBlocking returns at once.
        assertNull(runBlocking { wrong.await() })
        // Stored before any UserCenter request, so the calls below run as this signed-in user.
        UserCenter.saveLoginUser(runBlocking { login.await() })

        var done = false
        UserCenter.getMainInfo { done = true }
        // Runs alongside getMainInfo. The wait below needs both the callback and the account to
        // arrive.
        UserCenter.refreshUserAccount()
        idleUntil { done && UserCenter.currentAccount != null }
        assertTrue(UserCenter.isLogin())
        assertEquals(guest.userId, UserCenter.userId)
        assertEquals(listOf("CHAT", "DISCOVER", "ON_CAM", "DASHBOARD"), UserCenter.tabItems())
        assertEquals("official", UserCenter.mainInfo.supportConfig?.officialUid)
        // 50 is the balance a new account starts with; DiscoverPriceTest relies on the same
        // figure.
        assertEquals(50L, AccountState.gemsBalance)
    }

    /** A notice the backend holds for the account answers its next call with code 102; the next screen shows it, the one after does not. */
    @Test
    fun heldNoticeShowsOnceOnNextScreen() {
        val api = ApiClient.instance.create(AppApi::class.java)
        // A fresh udid makes a guest separate from the one in the other test.
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-2", "secret", "guest").blockingFirst().data)
        backend.holdNotice(UserCenter.userId!!, "Your account is under review")
        UserCenter.refreshUser()
        // The notice becomes pending only once the refresh's reply has been handled on the main
        // looper.
        idleUntil { UserCenter.getPendingMessage() != null }
        // The first BaseActivity started after that shows the pending notice as a dialog.
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        assertEquals("Your account is under review", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        // Still one dialog after a second activity starts, so showing the notice consumed it.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    /** Replies are delivered on the main looper, so it is run while waiting. */
    private fun idleUntil(condition: () -> Boolean) {
        // Unlike the shared idleUntil, this one never moves the looper clock and returns without
        // asserting on timeout. The assertions after each call report the failure instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
