/*
 * Checks that the Me tab's do-not-disturb switch changes both the client's AccountState and the
 * flag the backend returns. The fragment is added to a bare BaseActivity after signing in. Each
 * click on btn_click is followed by a wait until btn_switch shows the new state, and only then are
 * AccountState.account.disturbed and backendDisturbed compared.
 */
package com.fendelix.lite.module.user

import com.fendelix.lite.idleUntil
import android.app.Application
import android.os.Looper
import android.view.View
import app.account.AccountState
import app.api.AppApi
import com.facebook.drawee.backends.pipeline.Fresco
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Me tab's do-not-disturb switch, confirmed in DisturbReminderDialog, reaches the backend stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)

    @After
    fun stop() = backend.stop()

    /**
     * The backend's copy of the flag is read from the account balance response; data!! throws if
     * it has none.
     */
    private fun backendDisturbed() = api.getAccountBalanceObservable().blockingFirst().data!!.disturbed

    @Test
    fun doNotDisturbTurnsOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-mine-dnd", "secret", "guest").blockingFirst().data)
        util.ResourceUtils.prepare(app)
        Fresco.initialize(app)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val mine = MineFragment.newInstance()
        // commitNow attaches the fragment synchronously, though its views are still awaited below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        idleUntil { mine.view?.findViewById<View>(R.id.btn_click) != null }
        mine.binding.btnClick.performClick()
        // Turning the flag on goes through the dialog's yes button, while turning it off below is
        // a single click with no dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        idleUntil { mine.binding.btnSwitch.isChecked }
        assertTrue(AccountState.account.disturbed)
        assertTrue(backendDisturbed())

        mine.binding.btnClick.performClick()
        idleUntil { !mine.binding.btnSwitch.isChecked }
        assertEquals(false, AccountState.account.disturbed)
        assertEquals(false, backendDisturbed())
    }
}
