/*
 * Signs a guest in, opens AlioHomeActivity and feeds it IM traffic through V2TIMManager's
 * deliverMessage, then checks what the home screen does with it. A virtual video message starts
 * LiveActivity in the mock ring state. An official recharge message shows a dialog and refreshes
 * the balance. An anchor's text adds a row to the conversation list, and coins from a backend task
 * lead to an automatic call. openHome does the shared setup in a fixed order: providers,
 * downloader binding, IM reset, sign-in, an optional hook, then the activity. It waits for IM
 * login before any message is sent.
 */
package com.fendelix.lite.module.home

import com.fendelix.lite.idleUntil
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountState
import app.api.AppApi
import app.call.ConverStateManager
import com.fendelix.im.IMKit
import com.fendelix.im.model.CustomMsgContent
import com.fendelix.im.model.MessageCustom
import com.fendelix.im.model.OfficialMsg
import com.fendelix.im.model.VideoVirtualMsg
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.live.ui.MockRingFragment
import com.fendelix.lite.module.live.viewmodel.ConverState
import com.fendelix.lite.start.installProviders
import com.fendelix.stub.backend.BackendServer
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tencent.imsdk.v2.V2TIMManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** IM messages the signed-in home screen acts on: a message draws its row in Messages, a simulated call rings, a payment result is shown. */
@RunWith(RobolectricTestRunner::class)
class HomeImEventsTest {
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This is nullable so teardown can skip it when a test fails before openHome has built the
     * activity.
     */
    private var home: ActivityController<AlioHomeActivity>? = null

    @After
    fun stop() {
        home?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** Signs in a guest and opens home, which logs in to IM; then [from] sends the user [content]. */
    private fun homeReceives(udid: String, from: String, content: CustomMsgContent, type: Int, businessId: String) {
        openHome(udid)
        UserCenter.saveAccount(UserAccount())
        val manager = V2TIMManager.getMessageManager()
        manager.deliverMessage(from, manager.createCustomMessage(MessageCustom.of(content, type, businessId).encode()), UserCenter.getUserId())
    }

    private fun openHome(udid: String, before: () -> Unit = {}) {
        installProviders(app)
        // Robolectric does not start bound services itself: the downloader's service binder is handed over as Android would.
        val service = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val binder = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, service).create().get().onBind(service)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component, binder)
        // IM is disconnected first, so the home's own IM login runs afresh for the newly signed-in
        // guest.
        IMKit.disconnect()
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data)
        // The hook runs after sign-in but before the activity is built, so whatever it changes on
        // the backend is in place when the home loads its data.
        before()
        home = Robolectric.buildActivity(AlioHomeActivity::class.java).setup()
        idleUntil { IMKit.isLoggedIn() }
        // Removes the activities queued during startup, leaving the queue empty for each test's
        // own check.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun virtualVideoMessageRingsAsMockCall() {
        // The call state lives in a shared manager, so it is set back to NORMAL here and a state
        // left by another test cannot block the ring.
        ConverStateManager.instance.changeState(ConverState.NORMAL)
        homeReceives("udid-mock", "a1001", VideoVirtualMsg(1, backend.baseUrl() + "media/r1.mp4"), 164, "virtual_video")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric only records the start, so the recorded intent is taken from the queue and
        // used to build LiveActivity.
        val live = Robolectric.buildActivity(LiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { live.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Lina" }
        assertTrue(live.supportFragmentManager.fragments.any { it is MockRingFragment })
        assertEquals(ConverState.MOCK_RING, ConverStateManager.state)
        // Backing out of the ring must return the shared state to NORMAL, and later tests depend
        // on that.
        live.onBackPressed()
        idleUntil { ConverStateManager.state == ConverState.NORMAL }
    }

    @Test
    fun rechargeResultShowsDialogAndRefreshesBalance() {
        homeReceives("udid-paid", "a1001", OfficialMsg(text = "Coins added", uri = "aliolite://recharge_result?ok=1"), 163, "official_message")
        // The backend's balance is read after the message, as the value AccountState must reach
        // once the home refreshes.
        val balance = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.tv_desc)?.text?.toString() == "Coins added" } }
        idleUntil { AccountState.gemsBalance == balance }
        // A positive balance rules out both sides matching only because neither was loaded.
        assertTrue(balance > 0)
    }

    @Test
    fun anchorsMessageDrawsARowInMessages() {
        openHome("udid-row")
        val manager = V2TIMManager.getMessageManager()
        manager.deliverMessage("a1002", manager.createTextMessage("Hello from Maya"), UserCenter.getUserId())
        val list = home!!.get().findViewById<RecyclerView>(R.id.rv_conversations)!!
        idleUntil { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_message)!!.text.toString() == "Hello from Maya" }
    }

    @Test
    fun homeSchedulesAnAutoRingOnceCoinsSuffice() {
        ConverStateManager.instance.changeState(ConverState.NORMAL)
        // The first_call task is done after sign-in but before the home opens; the wait below then
        // expects the balance to reach at least 60.
        openHome("udid-aib") { api.doTask("first_call").blockingFirst() }
        idleUntil { AccountState.gemsBalance >= 60 }
        // Advances the main looper's clock by 300 s, so runnables the home posted with a delay,
        // such as the scheduled ring, come due without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LiveActivity::class.java.name }
    }
}
