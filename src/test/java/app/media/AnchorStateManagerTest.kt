/*
 * Sends an anchor state end to end over MQTT. An in-memory Moquette broker on a free local port
 * and a backend server are started, and their addresses go into system properties. A backend login
 * then leaves UserCenter holding a user whose unionCode names the topic. MqttClientService is
 * created and its binder is handed to Robolectric's bind-service shadow. The test waits until work
 * is queued on the main looper, so the broker connection comes first. A separate fusesource client
 * then keeps publishing the state until the registered AnchorStateListener records it.
 */
package app.media

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.api.AppApi
import com.fendelix.lite.app.service.MqttClientService
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.stub.backend.BackendServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import network.ApiClient
import org.fusesource.mqtt.client.MQTT
import org.fusesource.mqtt.client.QoS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.Properties

/**
 * An anchor state published on the signed-in account's union topic reaches AnchorStateManager's listeners through
 * MqttClientService, also when the broker connects before the service connection is delivered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnchorStateManagerTest {

    @Test
    fun stateOnAccountsUnionReachesListener() {
        // Binding port 0 makes the OS pick a free port, which is released at once for the broker.
        val port = ServerSocket(0).use { it.localPort }
        val broker = Server().apply {
            startServer(MemoryConfig(Properties().apply {
                setProperty("host", "127.0.0.1"); setProperty("port", port.toString())
                setProperty("allow_anonymous", "true"); setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }))
        }
        // Set before the service is created below.
        System.setProperty(MqttClientService.BROKER_PROPERTY, "tcp://127.0.0.1:$port")
        val backend = BackendServer.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl())
        backend.addAccount("22001", "pw")
        // Logs in against the account just added, blocking on the first emission, and saves the
        // returned user.
        UserCenter.saveLoginUser(ApiClient.create(AppApi::class.java).login("22001", "pw", "73").blockingFirst().data)
        val union = UserCenter.getCurrentUser()!!.unionCode
        // Robolectric does not start bound services itself: the service's binder is handed to the binding as Android would.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MqttClientService::class.java)
        val binder = Robolectric.buildService(MqttClientService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, MqttClientService::class.java), binder)
        val deadline = System.currentTimeMillis() + 20_000
        // The broker connects before the service connection is delivered: its onConnected is posted first.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val seen = mutableListOf<String>()
        val listener = object : AnchorStateManager.AnchorStateListener {
            override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
                seen += "$uid:$state:$unionCode"
            }
        }
        AnchorStateManager.register(listener)
        val anchor = MQTT().apply { setHost("127.0.0.1", port); setClientId("anchor-a1") }.blockingConnection()
        anchor.connect()
        // Republishes every 200 ms because the service may not be subscribed yet, and with retain
        // off a message sent before that is not kept for it.
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            anchor.publish("anchor/state/$union", "{\"anchorId\":\"a1\",\"state\":1}".toByteArray(), QoS.AT_LEAST_ONCE, false)
            // Runs the queued main-thread work, including delivery to the listener.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        AnchorStateManager.unregister(listener)
        anchor.disconnect()
        broker.stopServer()
        backend.stop()
        // The listener builds uid:state:unionCode, so anchorId a1 and state 1 from the JSON give
        // a1:1 followed by the account's union code.
        assertEquals("a1:1:$union", seen.firstOrNull())
    }
}
