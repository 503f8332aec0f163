/*
 * Checks that a logged-out splash screen reads an account-transfer link from the clipboard, signs
 * that account in against the local BackendServer and then starts the home activity. The test runs
 * under Robolectric with a plain Application. It registers the backend account, logs the user out
 * and places the clip before the activity is built, so the link is already there when the splash
 * starts. The polling loop then pumps the main looper until a started activity is recorded.
 */
package com.fendelix.lite.module.home

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logged out with an account transfer link on the clipboard, the splash signs that account in and goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlioSplashActivityTest {
    /**
     * A new server is started for every test, because JUnit 4 makes a fresh instance per test
     * method; stop() shuts it down after each one.
     */
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun clipboardTransferLinkSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        backend.addAccount("20031", "secret")
        UserCenter.logout()
        app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("link", "aliolite://transfer?account=20031&password=secret&appId=73"))
        Robolectric.buildActivity(AlioSplashActivity::class.java).setup()
        // Sign-in finishes off the main thread, so the test polls for up to 10 s. It idles the
        // main looper every 20 ms so posted results can run. If nothing has started by the
        // deadline, the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The recorded start must be AlioHomeActivity, and UserCenter must now hold the account id
        // from the link.
        assertEquals(AlioHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("20031", UserCenter.userId)
    }
}
