package app.support

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.chat2.HttpRequest
import app.event.BadgeCounter
import app.faq.ChatRepository
import com.fendelix.stub.support.SupportServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import org.fusesource.mqtt.client.MQTT
import org.fusesource.mqtt.client.QoS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.nio.file.Paths
import java.util.Properties

/** The customer-service SDK through AiHelpHelper, against its stand-in server and the Moquette broker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiHelpSupportTest {

    private object Env {
        val brokerPort = ServerSocket(0).use { it.localPort }
        val broker = Server().apply {
            startServer(MemoryConfig(Properties().apply {
                setProperty("host", "127.0.0.1"); setProperty("port", brokerPort.toString())
                setProperty("allow_anonymous", "true"); setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }))
        }
        val server = SupportServer(Paths.get("../stubs/com/fendelix/stub/support/faq.json"), "127.0.0.1", brokerPort)
            .also { System.setProperty(HttpRequest.HOST_PROPERTY, "127.0.0.1:${it.port}") }
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun initSupport(): Activity {
        Env.server
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ready = false
        AiHelpHelper.init(activity, "u1", "player@example.test") { ready = it }
        waitFor("SDK ready") { ready }
        return activity
    }

    @Test
    fun faqSectionsServedAreReadIntoTheStore() {
        initSupport()
        waitFor("FAQ sections") { ChatRepository().allChats?.size == 2 }
        assertEquals(listOf("Account", "Coins"), ChatRepository().allChats.map { it.title })
    }

    @Test
    fun agentMessageOverBrokerReachesTheNewMessageListener() {
        initSupport()
        val agent = MQTT().apply { setHost("127.0.0.1", Env.brokerPort); setClientId("agent") }.blockingConnection()
        agent.connect()
        waitFor("message delivered") {
            agent.publish("elva/topic/YOUR_AIHELP_APP_ID/u1/pushSdkMessage",
                "{\"data\":{\"cs_message_count\":3}}".toByteArray(), QoS.AT_LEAST_ONCE, false)
            BadgeCounter.getInstance().getTotal() == 3
        }
        agent.disconnect()
    }
}
