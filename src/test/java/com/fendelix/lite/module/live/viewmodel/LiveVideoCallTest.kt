/*
 * Exercises LiveVideoCallViewModel and LiveActivity end to end against the local BackendServer and
 * AgoraNetwork. It covers outgoing calls that are accepted or refused, the per-minute sync and its
 * charge, the history and spending pages after a call, the call screen's gift panel and chat, a
 * call ended by the server, and incoming invitations. Before each test a guest is created and
 * logged in, the first_call task is done, and the IM, Fresco, call and RTC layers are started.
 * Outgoing calls go through a ViewModel held in a local ViewModelStore, which teardown clears
 * along with any page and the backend.
 */
package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.idleUntil
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import app.api.AppApi
import app.api.VideoCallApi
import app.support.DownloadHelper
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fendelix.lite.module.live.ui.AnchorVideoFragment
import com.fendelix.lite.module.live.ui.ConversationFragment
import com.fendelix.lite.module.live.ui.EndRechargeFragment
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.shadows.ShadowToast
import app.call.CallTerminateListener
import app.call.ConverStateManager
import app.live.rtc.RtcEngineManager
import app.db.BlockUser
import app.db.DBHelper
import app.media.ScreenFlags
import app.media.UserIdMapper
import com.alibaba.fastjson.JSON
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.model.call.InvitationCallModel
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.message.videohistory.VideoHistoryFragment
import com.fendelix.lite.module.user.bill.CoinsOutFragment
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.stub.agora.AgoraNetwork
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Calls an anchor through LiveVideoCallViewModel against the backend and call-network stand-ins. By name, so that
 * anchorJoiningTheFirstCallOpensTheTalk makes the run's first call, before any IM event.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(application = Application::class)
class LiveVideoCallTest {
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    /**
     * Every CallEnd reported to the terminate listener, in arrival order. It stays empty when a
     * call ends without the listener firing.
     */
    private val ends = mutableListOf<CallEnd>()
    /**
     * Owns the ViewModels made by call(); clearing it in teardown runs their onCleared.
     */
    private val store = ViewModelStore()
    /**
     * Holds whichever page a test built, so teardown can pause, stop and destroy it.
     */
    private var page: org.robolectric.android.controller.ActivityController<out BaseActivity>? = null

    @Before
    fun signIn() {
        // The guest from authenticate is then logged in with its userId, and it is that login
        // result that UserCenter keeps.
        val guest = api.authenticate(null, null, null, null, null, null, "udid-call", "secret", "guest").blockingFirst().data!!
        UserCenter.saveLoginUser(api.login(guest.userId, "secret", "73").blockingFirst().data)
        api.doTask("first_call").blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        com.fendelix.im.IMKit.init(app, 0)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app)
        CallManager.init(app)
        RtcEngineManager.initEngine(app)
        UserIdMapper.mapToLong("a1001")
        // Setup finishes only once the call network knows the signed-in user and mapToLong gives a
        // positive value for a1001, so no call starts before both are ready.
        idleUntil { AgoraNetwork.client(UserCenter.getUserId()) != null && UserIdMapper.mapToLong("a1001") > 0 }
    }

    @After
    fun stop() {
        page?.pause()?.stop()?.destroy()
        store.clear()
        backend.stop()
    }

    /**
     * ViewModelProvider returns the store's existing instance if there is one, so repeated calls
     * in a test reuse it. The listener is set before createVideoCall, so even an immediate refusal
     * is recorded in ends.
     */
    private fun call(anchor: String) = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java].apply {
        init(anchor, RoleType.CALLER, CallType.CALL)
        setVideoListener(object : CallTerminateListener {
            override fun onCallTerminate(userId: String, error: CallEnd) {
                ends += error
            }
        })
        createVideoCall(anchor)
    }

    /**
     * The balance is read from the backend each time, so a difference between two reads measures
     * what the server charged.
     */
    private fun balance() = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance

    @Test
    fun callAcceptedJoinedSyncedAndEnded() {
        val before = balance()
        val vm = call("a1001")
        idleUntil { ConverStateManager.state == ConverState.CONVERSATION }
        // A minute of talk: the timer's sync at 60 s, then the sync's own 2 s wait
        repeat(64) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The short real pause lets replies from background work post back before the looper
            // clock moves on.
            Thread.sleep(20)
        }
        // The duration follows looper time, so 64 idled seconds must give at least 60.
        assertTrue(vm.durationLiveData.value!! >= 60)
        vm.leaveChannel()
        idleUntil { ConverStateManager.state == ConverState.END }
        // When the caller hangs up, the terminate listener must not have reported any CallEnd.
        assertEquals(emptyList<CallEnd>(), ends)
        assertEquals(UserIdMapper.mapToLong("a1001"), before - balance())
        // The remaining coins in the end-of-call model must equal the backend balance after the
        // charge.
        assertEquals(balance(), vm.endVideoCallModel!!.remainCoins)
    }

    @Test
    fun busyAnchorIsRefused() {
        val before = balance()
        call("a1002")
        idleUntil { ends.isNotEmpty() }
        // A busy anchor gives exactly one ERR_USER_BUSY, returns the state to NORMAL and leaves
        // the balance unchanged.
        assertEquals(listOf(CallEnd.ERR_USER_BUSY), ends)
        assertEquals(ConverState.NORMAL, ConverStateManager.state)
        assertEquals(before, balance())
    }

    /** Calls a1001, ends the call, then opens [fragment] on a page. */
    private fun afterCallOpen(fragment: androidx.fragment.app.Fragment): BaseActivity {
        val vm = call("a1001")
        idleUntil { ConverStateManager.state == ConverState.CONVERSATION }
        vm.leaveChannel()
        idleUntil { ConverStateManager.state == ConverState.END }
        page = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = page!!.get()
        util.ResourceUtils.prepare(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun endedCallShowsInHistory() {
        val activity = afterCallOpen(VideoHistoryFragment.newInstance())
        // Lina is the name shown for a1001 on the other pages, so this row shows the finished call
        // was listed.
        idleUntil { activity.findViewById<android.widget.TextView?>(R.id.tv_name)?.text?.toString() == "Lina" }
    }

    @Test
    fun callSpendingShowsInCoinsOut() {
        val activity = afterCallOpen(CoinsOutFragment.newInstance())
        idleUntil { activity.findViewById<android.widget.TextView?>(R.id.tv_count) != null }
        assertEquals("- ${UserIdMapper.mapToLong("a1001")}", activity.findViewById<android.widget.TextView>(R.id.tv_count)!!.text.toString())
    }

    /** The call screen, opened as an anchor's call button opens it. */
    private fun openCall(anchor: String): LiveActivity {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        util.ResourceUtils.prepare(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        LiveActivity.startNormalCall(app, anchor)
        return Robolectric.buildActivity(LiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { page = it }.get()
    }

    /**
     * Only a fragment of that class that is also resumed counts, so fragments that are merely
     * added or already paused do not.
     */
    private fun LiveActivity.shows(screen: Class<*>) = supportFragmentManager.fragments.any { screen.isInstance(it) && it.isResumed }

    @Test
    fun anchorJoiningTheFirstCallOpensTheTalk() {
        val live = openCall("a1001")
        idleUntil { live.shows(ConversationFragment::class.java) }
        // the anchor's video fills the frame under the call's controls
        val talk = live.supportFragmentManager.fragments.first { it is ConversationFragment }
        idleUntil { talk.childFragmentManager.fragments.any { it is AnchorVideoFragment && it.isResumed } }
        // The AnchorVideoFragment's view must sit directly inside the video_full container.
        assertEquals(R.id.video_full, (talk.childFragmentManager.fragments.first { it is AnchorVideoFragment }.requireView().parent as View).id)
    }

    @Test
    fun busyAnchorsCallClosesWithItsReason() {
        val live = openCall("a1002")
        // The call screen finishes itself after the refusal, and the latest toast must carry the
        // CallEnd message.
        idleUntil { live.isFinishing }
        assertEquals(CallEnd.ERR_USER_BUSY.msg, ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tm)!!.text)
    }

    @Test
    fun giftFromTheCallsPanelIsPaidAndSent() {
        val app = RuntimeEnvironment.getApplication()
        // The gift panel's downloader needs its bound service, which Robolectric does not start,
        // so its binder is registered by hand.
        DownloadHelper.init(app)
        val service = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component,
            Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, service).create().get().onBind(service))
        // Main info is loaded into UserCenter and the gift task is done before the call opens, so
        // the panel has that data the first time it is shown.
        UserCenter.instance.setMainInfo(api.mainInfo.blockingFirst().data)
        api.doTask("gift").blockingFirst()
        val talk = openCall("a1001").also { live -> idleUntil { live.shows(ConversationFragment::class.java) } }
            .supportFragmentManager.fragments.first { it is ConversationFragment }.requireView()
        // The balance is read only once the call is running, so the drop of 10 checked below comes
        // from the gift alone.
        val before = balance()
        talk.findViewById<View>(R.id.ll_container)!!.findViewById<View>(R.id.iv_gift)!!.performClick()
        val panel = talk.findViewById<View>(R.id.gifts_view)!!
        val cells = ArrayList<View>()
        // The Rose's price cell on the gift pages
        idleUntil { panel.findViewById<View>(R.id.view_pager)!!.findViewsWithText(cells, "10", View.FIND_VIEWS_WITH_TEXT); cells.isNotEmpty() }
        (cells[0].parent as View).performClick()
        panel.findViewById<View>(R.id.tvSend)!!.performClick()
        // Polls the backend until exactly 10 coins are gone.
        idleUntil { balance() == before - 10 }
    }

    @Test
    fun textsOfBothSidesShowInTheCallsChat() {
        // IM is initialised and logged in before the call opens, so the chat can receive the
        // anchor's message.
        IMManager.init(RuntimeEnvironment.getApplication())
        IMManager.loginIm(UserCenter.getUserId(), "sig")
        idleUntil { com.fendelix.im.IMKit.isLoggedIn() }
        val talk = openCall("a1001").also { live -> idleUntil { live.shows(ConversationFragment::class.java) } }
            .supportFragmentManager.fragments.first { it is ConversationFragment }.requireView()
        val chat = talk.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_chat)!!
        val im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        im.deliverMessage("a1001", im.createTextMessage("Oi! Tudo bem?"), UserCenter.getUserId())
        // The anchor's message comes in through IM, and the user's reply goes through the input
        // field and send button. The final assertion checks both rows in that order.
        idleUntil { chat.childCount == 1 }
        talk.findViewById<TextView>(R.id.et_input)!!.text = "All good"
        talk.findViewById<View>(R.id.ibSend)!!.performClick()
        idleUntil { chat.childCount == 2 }
        assertEquals(listOf("Oi! Tudo bem?", "All good"), (0..1).map { chat.getChildAt(it).findViewById<TextView>(R.id.tv_content)!!.text.toString() })
    }

    @Test
    fun callTheServerEndsShowsTheEndScreen() {
        val live = openCall("a1001")
        idleUntil { ConverStateManager.state == ConverState.CONVERSATION }
        // The server ends the call: the sync of its next minute finds none.
        val vm = ViewModelProvider(live)[LiveVideoCallViewModel::class.java]
        // The call is cancelled on the server directly, using the channel id from the screen's own
        // ViewModel. The app learns of it only at its next sync.
        ApiClient.instance.create(VideoCallApi::class.java).cancelVideoCall(vm.getChannelId()).blockingFirst()
        // 64 seconds of looper time take the call past its 60 s sync, with the same real pauses as
        // in the first test.
        repeat(64) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        idleUntil { live.shows(EndRechargeFragment::class.java) }
    }

    @Test
    fun incomingCallRingsUnlessBlockedAndIsAnswered() {
        val app = RuntimeEnvironment.getApplication()
        val me = UserCenter.getUserId()!!
        val answers = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Two RTM clients log in as a1002 and a1001 and record how each invitation is answered, as
        // "<id> accepted" or "<id> <response>".
        val callers = listOf("a1002", "a1001").map { id ->
            RtmClient.createInstance(app, "", object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {}
                override fun onMessageReceived(message: RtmMessage?, peerId: String?) {}
                override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {}
            }).apply {
                rtmCallManager.setEventListener(object : RtmCallEventListener {
                    override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation?) {}
                    override fun onLocalInvitationAccepted(invitation: LocalInvitation?, response: String?) { answers += "$id accepted" }
                    override fun onLocalInvitationRefused(invitation: LocalInvitation?, response: String?) { answers += "$id $response" }
                    override fun onLocalInvitationCanceled(invitation: LocalInvitation?) {}
                    override fun onLocalInvitationFailure(invitation: LocalInvitation?, errorCode: Int) {}
                    override fun onRemoteInvitationReceived(invitation: RemoteInvitation?) {}
                    override fun onRemoteInvitationAccepted(invitation: RemoteInvitation?) {}
                    override fun onRemoteInvitationRefused(invitation: RemoteInvitation?) {}
                    override fun onRemoteInvitationCanceled(invitation: RemoteInvitation?) {}
                    override fun onRemoteInvitationFailure(invitation: RemoteInvitation?, errorCode: Int) {}
                })
                login("t", id, null)
            }
        }
        // Each invitation gets its own channel id, in0 or in1, and carries it in a JSON
        // InvitationCallModel as its content.
        fun invite(from: Int) = callers[from].rtmCallManager.sendLocalInvitation(callers[from].rtmCallManager.createLocalInvitation(me).apply {
            channelId = "in$from"
            content = JSON.toJSONString(InvitationCallModel("tok", 0, channelId))
        }, null)
        var blocked = false
        // The block on a1002 is written through DBHelper, and the test waits for its callback
        // before sending any invitation.
        DBHelper.getInstance().createBlockUser(BlockUser("a1002", true)) { blocked = it }
        idleUntil { blocked }
        com.blankj.utilcode.util.Utils.init(app)
        ScreenFlags.reset()
        util.ResourceUtils.prepare(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        invite(0)
        idleUntil { answers.isNotEmpty() }
        // The blocked caller's invitation must be refused without any activity being started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        invite(1)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val live = Robolectric.buildActivity(LiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Tapping answer must move the state to CONNECTING. The order of answers shows a1002 was
        // refused as busy before a1001 was accepted.
        live.findViewById<android.view.View>(R.id.ll_answer)!!.performClick()
        idleUntil { ConverStateManager.state == ConverState.CONNECTING }
        assertEquals(listOf("a1002 busy", "a1001 accepted"), answers)
        // Backing out returns the state to NORMAL, and both clients log out.
        live.onBackPressed()
        idleUntil { ConverStateManager.state == ConverState.NORMAL }
        callers.forEach { it.logout(null) }
    }
}
