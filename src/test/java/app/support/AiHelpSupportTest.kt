/*
 * Drives the customer-service SDK through AiHelpHelper, with a local support server serving the
 * FAQ file and a Moquette broker carrying chat traffic. Env starts both lazily, once per process,
 * and puts the server's address in HttpRequest's host property. initSupport touches Env,
 * initialises the helper and waits until it is ready. Tests then act as the agent with their own
 * MQTT clients, publishing to the SDK's push topics and subscribing to what it sends. waitFor
 * keeps the main looper running so posted callbacks land, and screens the SDK starts are built
 * from the intents Robolectric records.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.chat.ui.ActivityTracker
import app.chat2.HttpRequest
import app.event.BadgeCounter
import app.faq.ChatRepository
import com.fendelix.stub.backend.BackendServer
import com.fendelix.stub.support.SupportServer
import com.ljoy.chatbot.ChatMainActivity
import com.ljoy.chatbot.FAQActivity
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import org.fusesource.mqtt.client.Callback
import org.fusesource.mqtt.client.MQTT
import org.fusesource.mqtt.client.QoS
import org.fusesource.mqtt.client.Topic
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sdk.core.SdkCore
import upload.UploadNotifier
import util.DownloadUtil
import java.io.File
import java.net.ServerSocket
import java.nio.file.Paths
import java.util.Properties
import java.util.concurrent.TimeUnit

/** The customer-service SDK through AiHelpHelper, against its stand-in server and the Moquette broker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiHelpSupportTest {

    /**
     * A Kotlin object is initialised once, on first access, so every test in this JVM shares one
     * broker and one server.
     */
    private object Env {
        /**
         * Binding port 0 picks a free port, which is released for the broker.
         */
        val brokerPort = ServerSocket(0).use { it.localPort }
        val broker = Server().apply {
            startServer(MemoryConfig(Properties().apply {
                setProperty("host", "127.0.0.1"); setProperty("port", brokerPort.toString())
                setProperty("allow_anonymous", "true"); setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }))
        }
        /**
         * The FAQ path is resolved against the working directory the tests run in.
         */
        val server = SupportServer(Paths.get("../stubs/com/fendelix/stub/support/faq.json"), "127.0.0.1", brokerPort)
            .also { System.setProperty(HttpRequest.HOST_PROPERTY, "127.0.0.1:${it.port}") }
    }

    /**
     * Polls for up to 20 s, draining the main looper before each 100 ms sleep. On timeout, check
     * throws an IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun initSupport(): Activity {
        // Touching Env first makes the broker, the server and the host property exist before the
        // SDK starts.
        Env.server
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ready = false
        // The callback's flag turns true once the SDK reports ready; waitFor fails the test if it
        // never does.
        AiHelpHelper.init(activity, "u1", "player@example.test") { ready = it }
        waitFor("SDK ready") { ready }
        // the SDK follows the activities of the application it was initialised in, once per process: here, each test's
        ActivityTracker.setCurrentActivity(activity)
        return activity
    }

    /** Shows the screen that [activity] started, which must be [screen]. */
    private fun <T : Activity> opened(activity: Activity, screen: Class<T>): T {
        // nextStartedActivity removes the recorded intent, so each started screen can be taken
        // only once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** A view showing [text], under [root]. */
    private fun viewWithText(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun faqSectionsServedAreReadIntoTheStore() {
        initSupport()
        // A new ChatRepository is read on each poll; the served FAQ should give two sections.
        waitFor("FAQ sections") { ChatRepository().allChats?.size == 2 }
        assertEquals(listOf("Account", "Coins"), ChatRepository().allChats.map { it.title })
    }

    @Test
    fun agentMessageOverBrokerReachesTheNewMessageListener() {
        initSupport()
        val agent = MQTT().apply { setHost("127.0.0.1", Env.brokerPort); setClientId("agent") }.blockingConnection()
        agent.connect()
        // The publish sits inside the poll, so it repeats every 100 ms until the SDK is subscribed
        // and the badge total shows the 3 from the payload.
        waitFor("message delivered") {
            agent.publish("elva/topic/YOUR_AIHELP_APP_ID/u1/pushSdkMessage",
                "{\"data\":{\"cs_message_count\":3}}".toByteArray(), QoS.AT_LEAST_ONCE, false)
            BadgeCounter.getInstance().getTotal() == 3
        }
        agent.disconnect()
    }

    @Test
    fun chatOpenedTwiceByLoginSendsTheTypedMessageAndShowsTheAgentsAnswerEachTime() {
        val activity = initSupport()
        val agent = MQTT().apply { setHost("127.0.0.1", Env.brokerPort); setClientId("agent") }.blockingConnection()
        agent.connect()
        // The + wildcard catches every topic the SDK publishes under this user, such as /login and
        // chat.private.
        agent.subscribe(arrayOf(Topic("topic/YOUR_AIHELP_APP_ID/u1/+", QoS.AT_LEAST_ONCE)))
        for (round in 1..2) {
            // Each round logs in again and builds a new chat screen from the intent the login
            // started.
            AiHelpHelper.login()
            val screen = Robolectric.buildActivity(ChatMainActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            val chat = screen.get()
            // The first thing the SDK sends after the chat opens is its login message.
            assertTrue(agent.receive(20, TimeUnit.SECONDS).topic.endsWith("/login"))
            val send = viewWithText(chat.window.decorView, "Send")!!
            ((send.parent as ViewGroup).getChildAt(0) as EditText).setText("Where are my coins? $round")
            send.performClick()
            val sent = agent.receive(20, TimeUnit.SECONDS)
            assertEquals("topic/YOUR_AIHELP_APP_ID/u1/chat.private", sent.topic)
            assertEquals("Where are my coins? $round", JSONObject(String(sent.payload)).getString("msg"))
            // The round number in the answer keeps round 2 from matching round 1's row.
            agent.publish("elva/topic/YOUR_AIHELP_APP_ID/u1/pushFormChat", "{\"msg\":\"Within a minute. $round\"}".toByteArray(), QoS.AT_LEAST_ONCE, false)
            waitFor("answer shown") { viewWithText(chat.msgListView, "Within a minute. $round") != null }
            // Destroying the screen before the next round means the second opening has to
            // subscribe and show answers again on its own.
            screen.pause().stop().destroy()
        }
        agent.disconnect()
    }

    @Test
    fun chatReopenedListsTheConversationInTheServersOrder() {
        val activity = initSupport()
        val agent = MQTT().apply { setHost("127.0.0.1", Env.brokerPort); setClientId("agent-order") }.blockingConnection()
        agent.connect()
        // Only the login and private-chat topics are subscribed, so the receives below get these
        // messages in order.
        agent.subscribe(arrayOf(Topic("elva/topic/YOUR_AIHELP_APP_ID/u1/login", QoS.AT_LEAST_ONCE), Topic("topic/YOUR_AIHELP_APP_ID/u1/chat.private", QoS.AT_LEAST_ONCE)))
        var sentAt = ""
        lateinit var screen: ActivityController<ChatMainActivity>
        for (round in 1..3) {
            AiHelpHelper.login()
            screen = Robolectric.buildActivity(ChatMainActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            val list = screen.get().msgListView
            assertTrue(agent.receive(20, TimeUnit.SECONDS).topic.endsWith("/login"))
            // Round 3 only reopens the chat to check the history, without sending anything.
            if (round == 3) break
            val send = viewWithText(screen.get().window.decorView, "Send")!!
            ((send.parent as ViewGroup).getChildAt(0) as EditText).setText("player message $round")
            send.performClick()
            // The sent message's timeStamp is kept so that this very message can be failed later.
            sentAt = JSONObject(String(agent.receive(20, TimeUnit.SECONDS).payload)).getString("timeStamp")
            agent.publish("elva/topic/YOUR_AIHELP_APP_ID/u1/pushFormChat", "{\"msg\":\"agent answer $round\"}".toByteArray(), QoS.AT_LEAST_ONCE, false)
            waitFor("answer shown") { viewWithText(list, "agent answer $round") != null }
            screen.pause().stop().destroy()
        }
        // Reads every list row's toString; the last four must be the two exchanges in the order
        // they were sent.
        val rows = { screen.get().msgListView.let { l -> (0 until l.count).map { l.getItemAtPosition(it).toString() } } }
        waitFor("history shown") { rows().takeLast(4) == listOf("player message 1", "agent answer 1", "player message 2", "agent answer 2") }
        // the last message's send timeout (30 s), run out on the reopened chat, leaves its row's text
        UploadNotifier.notifyFailure(sentAt)
        // Runs the failure's main-thread work before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("player message 1", "agent answer 1", "player message 2", "agent answer 2"), rows().takeLast(4))
        screen.pause().stop().destroy()
        agent.disconnect()
    }

    @Test
    fun faqFromSettingsListsTheSectionsAndOpensAnAnswer() {
        val activity = initSupport()
        waitFor("FAQ sections") { ChatRepository().allChats?.size == 2 }
        // Opens the FAQ screen through the helper; the sections have to be loaded first, hence the
        // wait above.
        AiHelpHelper.updateUserInfo()
        val faq = opened(activity, FAQActivity::class.java)
        assertTrue(viewWithText(faq.window.decorView, "Account") != null)
        (viewWithText(faq.window.decorView, "Coins")!!.parent as View).performClick()
        (viewWithText(faq.window.decorView, "Where are my coins?")!!.parent as View).performClick()
        assertTrue(viewWithText(faq.window.decorView, "Coins show on the Me tab once the payment is confirmed.") != null)
    }

    @Test
    fun chatVideoIsDownloadedIntoTheSupportFolder() {
        initSupport()
        val backend = BackendServer.start()
        try {
            var outcome: Any? = null
            // Downloads from a local backend. onSuccess stores the saved size, and onFailure
            // stores a marker string so the assert shows it.
            DownloadUtil.downloadVideo(backend.baseUrl() + "media/clip.png", "clip.png", object : Callback<Long> {
                override fun onSuccess(size: Long?) { outcome = size }
                override fun onFailure(e: Throwable?) { outcome = "onFailure" }
            })
            waitFor("download ended") { outcome != null }
            // The file must land in video/ under the SDK's config directory, and its length must
            // equal the reported size.
            assertEquals(File(SdkCore.getInstance().commonParams.config, "video/clip.png").length(), outcome)
        } finally {
            backend.stop()
        }
    }
}
