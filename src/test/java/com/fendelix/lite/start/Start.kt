/*
 * Boots the local servers the app talks to and publishes their addresses as system properties. It
 * then runs AppRun through JUnitCore, so the app executes under the Robolectric runner in this
 * same process. AppRun signs in when start.user is set, walks the chain of activities started from
 * the launcher intent while letting each one settle, and reports the last one as a printed view
 * tree and a PNG. installProviders is shared with the tests that need the manifest's providers
 * created. The exit status is 0 only when AppRun succeeded, and every server is stopped first.
 */
package com.fendelix.lite.start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AppApi
import app.chat2.HttpRequest
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.stub.backend.BackendServer
import com.fendelix.stub.support.SupportServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import network.ApiClient
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import java.util.Properties
import kotlin.system.exitProcess

/**
 * The start: Robolectric is the app's host and boots only through its JUnit runner, so `main` hands [AppRun] to
 * JUnit. Run it with `mvn -B -Prun -DskipTests test` (README). Before that it starts, on 127.0.0.1, the backend
 * stand-in (port: fendelix.backend.port, default 18321; the app's base URL follows it) and the MQTT broker (a free
 * port, given to the app as fendelix.mqtt.broker), then the customer-service stand-in (a free port, given to the app
 * as fendelix.support.host), whose chat runs on that broker. `-Dstart.user=<account id>:<password>` makes that account on the
 * backend and signs it in before the launcher starts, so the splash leads home; without it the app starts logged out.
 */
object Start {
    const val MQTT_BROKER_PROPERTY = "fendelix.mqtt.broker"

    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendServer.start()
        // Set before AppRun starts, so the app running inside it reaches this server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl())
        println("backend stand-in: ${backend.baseUrl()}")
        // Empty values are ignored. The value is split at the first colon only, so "u1:a:b" gives
        // id u1 and password a:b. A false result from addAccount only prints a note, and start-up
        // goes on.
        System.getProperty("start.user")?.takeIf { it.isNotEmpty() }?.split(":", limit = 2)?.let { (id, password) ->
            if (!backend.addAccount(id, password)) println("account $id exists already")
        }
        // Binding port 0 lets the system choose a free port; the socket is closed again so the
        // broker can bind it.
        val brokerPort = ServerSocket(0).use { it.localPort }
        val broker = Server().apply {
            // In-memory broker on loopback that accepts clients without credentials and keeps no
            // persistence.
            startServer(MemoryConfig(Properties().apply {
                setProperty("host", "127.0.0.1"); setProperty("port", brokerPort.toString())
                setProperty("allow_anonymous", "true"); setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }))
        }
        System.setProperty(MQTT_BROKER_PROPERTY, "tcp://127.0.0.1:$brokerPort")
        println("MQTT broker: tcp://127.0.0.1:$brokerPort")
        // The FAQ path is resolved against the working directory, and the server's chat runs on
        // the broker started above.
        val support = SupportServer(Paths.get("../stubs/com/fendelix/stub/support/faq.json"), "127.0.0.1", brokerPort)
        // Given as host:port without a scheme.
        System.setProperty(HttpRequest.HOST_PROPERTY, "127.0.0.1:${support.port}")
        println("customer-service stand-in: 127.0.0.1:${support.port}")
        val result = JUnitCore.runClasses(AppRun::class.java)
        // Failures are only printed here; the exit code below carries the outcome.
        result.failures.forEach { println(it.trace) }
        support.stop()
        broker.stopServer()
        backend.stop()
        // exitProcess ends the JVM even if non-daemon threads are still running.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Android creates the providers the manifest declares (such as the Facebook SDK's initializer) as the app starts; Robolectric doesn't. */
fun installProviders(app: Application) {
    // providers is null when the manifest declares none, and the safe call then skips the loop.
    // Each provider class is loaded by name and created with its ProviderInfo, which runs its
    // onCreate.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** Starts the launcher activity as Android would, follows the activities it starts, and shows the last screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        installProviders(app)
        // Signs in straight through the API rather than the login screen; check throws
        // IllegalStateException with the server's message when the code isn't 200.
        System.getProperty("start.user")?.takeIf { it.isNotEmpty() }?.split(":", limit = 2)?.let { (id, password) ->
            val login = ApiClient.create(AppApi::class.java).login(id, password, "73").blockingFirst()
            check(login.code == 200) { "start.user $id: ${login.msg}" }
            UserCenter.saveLoginUser(login.data)
            println("signed in: $id")
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var steps = 0
        // steps++ < 5 passes for steps 0 through 4, so at most five activities are built. The loop
        // also stops when nothing new was started, because nextStartedActivity gives null, or when
        // the intent names no component.
        while (intent != null && steps++ < 5) {
            val name = intent.component?.className ?: break
            println("starting: $name ${intent.data ?: ""}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            // setup() drives the activity through create, start and resume before settle lets its
            // posted work run.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity
        }
        // Nothing is printed or drawn when the launch intent yields no activity.
        val shown = activity ?: return
        val root = shown.window.decorView
        println("screen: ${shown.javaClass.name}")
        dump(root, "")
        // The start.png property picks the output file, and target/start-screen.png is the
        // default.
        val file = File(System.getProperty("start.png", "target/start-screen.png"))
        file.parentFile?.mkdirs()
        // createBitmap rejects a zero size, so an unmeasured root still gets a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    /** Lets posted work, timers and the app's background threads run for a while. */
    private fun settle() {
        // 30 rounds advance the main looper clock by 100 ms each, 3 s in all, while the 30 ms
        // sleeps give other threads about 0.9 s of real time.
        repeat(30) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids with no resource entry, such as generated ones, whose lookup
        // throws; such views print with no id.
        val id = if (view.id != View.NO_ID) runCatching { " @" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
