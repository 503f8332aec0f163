package com.fendelix.im.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import app.api.AppApi
import com.fendelix.im.IMKit
import com.fendelix.im.model.MessageCustom
import com.fendelix.im.model.OfficialMsg
import com.fendelix.im.model.toMsgInfo
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.stub.backend.BackendServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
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
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The chat with an anchor: acting on an official task message, sending a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFragmentTest {
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    private var host: ActivityController<BaseActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun idleUntil(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(cond())
    }

    private fun balance() = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance

    /** Signs in a guest with IM, lets [before] run, then opens the chat with a1001. */
    private fun openChat(udid: String, before: () -> Unit = {}): ChatFragment {
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data)
        UserCenter.saveAccount(UserAccount().apply { freeMsgsCount = 1 })
        IMKit.init(app, 0)
        IMKit.login(UserCenter.getUserId()!!, "sig", null, "Me", null, null)
        idleUntil { IMKit.isLoggedIn() }
        before()
        host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = host!!.get()
        util.ResourceUtils.prepare(activity)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(activity)
        val chat = ChatFragment.newInstance(ChatFragment.buildArgs("a1001", "Lina"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        return chat
    }

    @Test
    fun officialTaskMessageDoesTheTask() {
        val chat = openChat("udid-chat-task") {
            val manager = V2TIMManager.getMessageManager()
            val task = OfficialMsg(text = "Say hi", uri = "aliolite://do_task?taskId=greet", button = "Go")
            manager.deliverMessage("a1001", manager.createCustomMessage(MessageCustom.of(task, 163, "official_message").encode()), UserCenter.getUserId())
        }
        val before = balance()
        idleUntil { chat.requireView().findViewById<View>(R.id.tv_button)?.isShown == true }
        chat.requireView().findViewById<View>(R.id.tv_button)!!.performClick()
        idleUntil { chat.requireView().findViewById<View>(R.id.iv_label)!!.isShown }
        assertEquals(before + 10, balance())
    }

    @Test
    fun pickedPictureIsSentAsImage() {
        val chat = openChat("udid-chat-pic")
        val file = File(app.cacheDir, "pic.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 101: ImagePicker's gallery request
        chat.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        var page: List<V2TIMMessage> = emptyList()
        idleUntil {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("a1001", 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { page = t }
                override fun onError(code: Int, desc: String?) {}
            })
            page.isNotEmpty()
        }
        val sent = page[0].toMsgInfo(app)
        assertEquals(32, sent.msgType)
        assertEquals(file.path, sent.dataPath)
    }
}
