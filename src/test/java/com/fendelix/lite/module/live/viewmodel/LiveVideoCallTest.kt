package com.fendelix.lite.module.live.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import app.api.AppApi
import app.call.CallTerminateListener
import app.call.ConverStateManager
import app.live.rtc.RtcEngineManager
import app.media.UserIdMapper
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.stub.agora.AgoraNetwork
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Calls an anchor through LiveVideoCallViewModel against the backend and call-network stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveVideoCallTest {
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    private val ends = mutableListOf<CallEnd>()
    private val store = ViewModelStore()

    @Before
    fun signIn() {
        val guest = api.authenticate(null, null, null, null, null, null, "udid-call", "secret", "guest").blockingFirst().data!!
        UserCenter.saveLoginUser(api.login(guest.userId, "secret", "73").blockingFirst().data)
        api.doTask("first_call").blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        CallManager.init(app)
        RtcEngineManager.initEngine(app)
        UserIdMapper.mapToLong("a1001")
        waitFor { AgoraNetwork.client(UserCenter.getUserId()) != null && UserIdMapper.mapToLong("a1001") > 0 }
    }

    @After
    fun stop() {
        store.clear()
        backend.stop()
    }

    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(cond())
    }

    private fun call(anchor: String) = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java].apply {
        init(anchor, RoleType.CALLER, CallType.CALL)
        setVideoListener(object : CallTerminateListener {
            override fun onCallTerminate(userId: String, error: CallEnd) {
                ends += error
            }
        })
        createVideoCall(anchor)
    }

    private fun balance() = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance

    @Test
    fun callAcceptedJoinedSyncedAndEnded() {
        val before = balance()
        val vm = call("a1001")
        waitFor { ConverStateManager.state == ConverState.CONVERSATION }
        // A minute of talk: the timer's sync at 60 s, then the sync's own 2 s wait
        repeat(64) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertTrue(vm.durationLiveData.value!! >= 60)
        vm.leaveChannel()
        waitFor { ConverStateManager.state == ConverState.END }
        assertEquals(emptyList<CallEnd>(), ends)
        assertEquals(UserIdMapper.mapToLong("a1001"), before - balance())
        assertEquals(balance(), vm.endVideoCallModel!!.remainCoins)
    }

    @Test
    fun busyAnchorIsRefused() {
        val before = balance()
        call("a1002")
        waitFor { ends.isNotEmpty() }
        assertEquals(listOf(CallEnd.ERR_USER_BUSY), ends)
        assertEquals(ConverState.NORMAL, ConverStateManager.state)
        assertEquals(before, balance())
    }
}
