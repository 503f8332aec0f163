/*
 * Drives the settings screen and its blocked-user list inside AlioHostActivity under Robolectric,
 * with a BackendServer running for each test. Each test signs in a fresh device through signIn and
 * opens a screen with host. It clicks through the screen's confirmation dialog via dialogView. It
 * then checks both the client state (UserCenter, the local block database, the view tree) and what
 * the backend now reports. Asynchronous steps are awaited with idleUntil at the step interval
 * rather than with a single looper drain.
 */
package com.fendelix.lite.module.setting

import com.fendelix.lite.idleUntil
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.api.AnchorApi
import app.api.AppApi
import app.bootstrap.AppBootstrap
import app.db.BlockUser
import app.db.DBHelper
import com.fendelix.im.IMKit
import com.facebook.drawee.backends.pipeline.Fresco
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings (host 6) and its blocked list (host 7) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingTest {
    /**
     * Poll interval handed to idleUntil by the tests below.
     */
    private val step = Duration.ofMillis(50)
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, which stop
     * shuts down after it.
     */
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    /**
     * Each test passes its own udid so they don't share an account. data!! throws if authenticate
     * returns no user, and the user is stored as logged in before it is returned.
     */
    private fun signIn(udid: String) =
        api.authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data!!.also { UserCenter.saveLoginUser(it) }

    private fun host(type: Int, args: Bundle): AlioHostActivity {
        // host_type is put after the caller's bundle, so it wins over any host_type key the bundle
        // carries.
        val intent = Intent(app, AlioHostActivity::class.java).putExtras(args).putExtra("host_type", type)
        // Fresco and ResourceUtils are set up before setup() runs the activity through create and
        // resume, where the hosted fragment inflates its views.
        Fresco.initialize(app)
        util.ResourceUtils.prepare(app)
        return Robolectric.buildActivity(AlioHostActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the view up in the dialog shown last; the !! fails the test at once when the id isn't
     * in it.
     */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    private fun assertLoginScreenOpened() {
        assertFalse(UserCenter.isLogin())
        // nextStartedActivity removes the intent it returns; when nothing was started it gives
        // null and the next line throws.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AlioLoginActivity::class.java.name, next.component!!.className)
        assertEquals("SettingFragment", next.getStringExtra("from"))
    }

    @Test
    fun logoutClearsUserAndOpensLogin() {
        signIn("udid-set-out")
        host(AlioHostActivity.SETTING_TYPE, SettingFragment.createBundle()).requireViewById<View>(R.id.log_out).performClick()
        dialogView(R.id.yes).performClick()
        assertLoginScreenOpened()
    }

    @Test
    fun deleteAccountRemovesItOnTheBackend() {
        val user = signIn("udid-set-del")
        host(AlioHostActivity.SETTING_TYPE, SettingFragment.createBundle()).requireViewById<View>(R.id.delete_account).performClick()
        (dialogView(R.id.et_input) as EditText).setText(" DELETE ")
        dialogView(R.id.yes).performClick()
        // Deletion finishes asynchronously, so the test waits until UserCenter reports logged out
        // before checking the login intent.
        idleUntil(step) { !UserCenter.isLogin() }
        assertLoginScreenOpened()
        // A fresh login with the deleted account's id and password must not return code 200.
        assertNotEquals(200, api.login(user.userId, "secret", "73").blockingFirst().code)
    }

    @Test
    fun unblockRemovesUserFromListAndDb() {
        signIn("udid-set-block")
        val anchors = ApiClient.instance.create(AnchorApi::class.java)
        // The user is blocked on the backend first and the matching local row is written next, so
        // both sides hold something the unblock must remove.
        anchors.blacklistUser("a1001").blockingFirst()
        var stored = false
        // DBHelper is used only after AppBootstrap has the app context and IMKit is initialised.
        // Its callback reports whether the row was stored, and the test waits for true.
        AppBootstrap.updateContext(app)
        IMKit.init(app, 0)
        DBHelper.getInstance().createBlockUser(BlockUser("a1001", true)) { stored = it }
        idleUntil(step) { stored }
        val screen = host(AlioHostActivity.BLACKLIST_TYPE, BlacklistFragment.createBundle())
        // The list fills in after the screen is set up, so the remove button is awaited before it
        // is clicked; with one blocked user there is a single row.
        idleUntil(step) { screen.findViewById<View>(R.id.tv_remove) != null }
        screen.requireViewById<View>(R.id.tv_remove).performClick()
        // runBlocking lets the DAO query be polled from the test thread. The local row must be
        // gone first, then the row's button must leave the view, and last the backend list must be
        // empty.
        idleUntil(step) { runBlocking { UserDatabase.getInstance().createBlockUserDao().queryBlockUserById("a1001") }.isEmpty() }
        idleUntil(step) { screen.findViewById<View>(R.id.tv_remove) == null }
        assertEquals(0, anchors.blacklist.execute().body()!!.data!!.items!!.size)
    }
}
