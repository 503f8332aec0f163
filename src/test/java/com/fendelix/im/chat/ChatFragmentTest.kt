/*
 * Runs ChatFragment against a local backend and the IM SDK. openChat signs a guest in through the
 * API, saves an account with one free message and logs IMKit in. It then runs an optional setup
 * hook and adds the fragment for a1001 to a fresh BaseActivity. The host controller is kept so
 * that stop() can tear it down. Helpers read the gem balance from the backend and the latest
 * message with a1001 from history, with idleUntil polling in 20 ms steps. Tests cover an official
 * task message, an image pick, gifts with and without enough gems, reporting, and recreation with
 * a greeting.
 */
package com.fendelix.im.chat

import com.fendelix.lite.idleUntil
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import app.api.AppApi
import app.db.BlockUser
import app.db.DBHelper
import app.event.EventBus
import app.event.UserIdPair
import app.support.DownloadHelper
import com.fendelix.im.IMKit
import com.fendelix.im.model.GiftMsg
import com.fendelix.im.model.MessageCustom
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.OfficialMsg
import com.fendelix.im.model.toMsgInfo
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.stub.backend.BackendServer
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The chat with an anchor: acting on an official task message, sending a picture or a gift, reporting the anchor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFragmentTest {
    /**
     * The poll interval handed to idleUntil.
     */
    private val step = Duration.ofMillis(20)
    /**
     * JUnit makes one instance per test, so each test starts its own backend, stopped in stop().
     */
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Set by openChat and left null if a test fails before opening, hence the safe calls in
     * stop().
     */
    private var host: ActivityController<BaseActivity>? = null

    @After
    fun stop() {
        // Taking the host through pause, stop and destroy detaches the fragment before the next
        // test.
        host?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * Blocks on the first emission of the balance call and returns the gem balance.
     */
    private fun balance() = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance

    /** The latest message with a1001 once it is of [type] (guests of earlier tests may share this user id). */
    private fun lastMessage(type: Int): MessageInfo {
        var page: List<V2TIMMessage> = emptyList()
        // Re-queries on each poll because the callback may not have run yet, or the newest message
        // may still be of another type.
        idleUntil(step) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("a1001", 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { page = t }
                override fun onError(code: Int, desc: String?) {}
            })
            page.firstOrNull()?.toMsgInfo(app)?.msgType == type
        }
        // Once idleUntil returns, page holds a message of the wanted type.
        return page[0].toMsgInfo(app)
    }

    /** Signs in a guest with IM, lets [before] run, then opens the chat with a1001 (sending [greet] on opening). */
    private fun openChat(udid: String, greet: String? = null, before: () -> Unit = {}): ChatFragment {
        // Each test passes its own udid, so each signs in as its own guest.
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data)
        UserCenter.saveAccount(UserAccount().apply { freeMsgsCount = 1 })
        IMKit.init(app, 0)
        IMKit.login(UserCenter.getUserId()!!, "sig", null, "Me", null, null)
        // The fragment is only opened once the IM login has finished.
        idleUntil(step) { IMKit.isLoggedIn() }
        before()
        host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = host!!.get()
        util.ResourceUtils.prepare(activity)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(activity)
        val chat = ChatFragment.newInstance(ChatFragment.buildArgs("a1001", "Lina", greet))
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        return chat
    }

    @Test
    fun officialTaskMessageDoesTheTask() {
        val chat = openChat("udid-chat-task") {
            val manager = V2TIMManager.getMessageManager()
            val task = OfficialMsg(text = "Say hi", uri = "aliolite://do_task?taskId=greet", button = "Go")
            // Delivered inside before(), so the message is already in history when the chat opens.
            manager.deliverMessage("a1001", manager.createCustomMessage(MessageCustom.of(task, 163, "official_message").encode()), UserCenter.getUserId())
        }
        val before = balance()
        idleUntil(step) { chat.requireView().findViewById<View>(R.id.tv_button)?.isShown == true }
        chat.requireView().findViewById<View>(R.id.tv_button)!!.performClick()
        idleUntil(step) { chat.requireView().findViewById<View>(R.id.iv_label)!!.isShown }
        // Doing the task adds 10 gems on the backend.
        assertEquals(before + 10, balance())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPictureIsSentAsImageAndShowsItsRow() {
        val chat = openChat("udid-chat-pic")
        val file = File(app.cacheDir, "pic.png")
        // A 40 by 30 PNG is written to the cache directory to serve as the picked file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 101: ImagePicker's gallery request
        chat.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The image message's dataPath is the path of the picked file.
        assertEquals(file.path, lastMessage(32).dataPath)
        idleUntil(step) { chat.requireView().findViewById<View>(R.id.iv_image) != null }
    }

    @Test
    fun giftIsPaidAndSentElseCoinStoreOpens() {
        val chat = openChat("udid-chat-gift") {
            DownloadHelper.init(app)
            // The downloader's service binder, handed over as Android would (as in HomeImEventsTest).
            val service = Intent(app, FileDownloadService.SeparateProcessService::class.java)
            val binder = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, service).create().get().onBind(service)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component, binder)
            // Main info and the balance are loaded into UserCenter before the chat opens.
            UserCenter.instance.setMainInfo(api.mainInfo.blockingFirst().data)
            UserCenter.saveAccount(api.getAccountBalanceObservable().blockingFirst().data)
        }
        chat.requireView().findViewById<View>(R.id.gift_select)!!.performClick()
        val panel = chat.requireView().findViewById<View>(R.id.giftsView)!!
        // Waits for a cell whose text matches the price, selects it through its parent, then taps
        // send.
        fun send(price: String) {
            val cells = ArrayList<View>()
            idleUntil(step) { panel.findViewsWithText(cells, price, View.FIND_VIEWS_WITH_TEXT); cells.isNotEmpty() }
            (cells[0].parent as View).performClick()
            panel.findViewById<View>(R.id.tv_send)!!.performClick()
        }
        // A gift priced 99 against 50 gems opens the coin store and leaves the balance at 50.
        send("99")
        idleUntil(step) { chat.childFragmentManager.fragments.any { it is BottomCoinStoreFragment } }
        assertEquals(50, balance())
        send("10")
        // A gift priced 10 takes the balance from 50 to 40.
        idleUntil(step) { balance() == 40L }
        assertEquals("g1", (lastMessage(129).customMessage as GiftMsg).giftId)
    }

    /** Reports a1001 from the chat's more menu, as the user would. */
    private fun report(chat: ChatFragment) {
        // Retaps the more button until the latest dialog holds the report entry.
        idleUntil(step) {
            chat.requireView().findViewById<View>(R.id.ivMore)!!.performClick()
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_report) != null
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_report)!!.performClick()
        // Taps the report entry, then the report button in the dialog that follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_report)!!.performClick()
    }

    @Test
    fun reportBlocksAnchorAndTellsScreens() {
        val chat = openChat("udid-chat-report")
        val reported = mutableListOf<String>()
        // An anonymous subscriber that collects the user id of every UserIdPair event.
        val screen = object {
            @Subscribe
            fun onReport(event: UserIdPair) { reported += event.userId }
        }
        EventBus.register(screen)
        report(chat)
        idleUntil(step) { reported.isNotEmpty() }
        EventBus.unregister(screen)
        val dao = UserDatabase.getInstance().createBlockUserDao()
        assertEquals(listOf(BlockUser("a1001", true)), runBlocking { dao.queryBlockUserById("a1001") })
        assertEquals(listOf("a1001"), reported)
        // Removes the block and waits until it is gone, so later tests that chat with a1001 start
        // unblocked.
        DBHelper.getInstance().deleteBlockUser("a1001")
        idleUntil(step) { runBlocking { dao.queryBlockUserById("a1001") }.isEmpty() }
    }

    @Test
    fun reportFinishesTheChat() {
        report(openChat("udid-chat-report-finish"))
        // Reporting finishes the host activity.
        idleUntil(step) { host!!.get().isFinishing }
        DBHelper.getInstance().deleteBlockUser("a1001")
        idleUntil(step) { runBlocking { UserDatabase.getInstance().createBlockUserDao().queryBlockUserById("a1001") }.isEmpty() }
    }

    @Test
    fun greetingIsNotSentAgainWhenTheChatIsRecreated() {
        openChat("udid-chat-greet", greet = "Hi there")
        // Recreation rebuilds the activity and its fragment, and the greeting must not go out a
        // second time.
        host!!.recreate()
        // Guests of other tests may share this user id, so only the greetings are counted.
        var greetings: List<String?> = emptyList()
        idleUntil(step) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("a1001", 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { greetings = t.map { it.toMsgInfo(app).textContent }.filter { it == "Hi there" } }
                override fun onError(code: Int, desc: String?) {}
            })
            greetings.isNotEmpty()
        }
        // Exactly one greeting is found in the history.
        assertEquals(listOf("Hi there"), greetings)
    }
}
