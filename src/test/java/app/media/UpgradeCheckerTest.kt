/*
 * Exercises the upgrade flow two ways. In the first, the backend publishes release 14 and the
 * check_update deep link is dispatched from a live BaseActivity. The test then polls until an
 * activity start is recorded, which must be AlioUpgradeActivity carrying the download URL. In the
 * second, AlioUpgradeActivity is started directly as a forced upgrade and its dialog's positive
 * button opens the URL. Cycling the screen through pause, stop, restart and resume must leave that
 * dialog showing.
 */
package app.media

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import com.fendelix.lite.module.upgrade.AlioUpgradeActivity
import com.fendelix.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The check_update link asks the backend for the latest release and offers a newer one on the upgrade screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeCheckerTest {
    /**
     * JUnit makes one instance per test, so each test gets its own backend, stopped in stop().
     */
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun newerReleaseOpensUpgradeScreen() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://play.google.com/store/apps/details?id=com.fendelix.lite"
        backend.publishRelease(14, url)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DeepLinkDispatcher(activity, "test", null).dispatch("aliolite://check_update", null)
        val deadline = System.currentTimeMillis() + 10_000
        // peek leaves the recorded intent in place, so the next line can take it.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AlioUpgradeActivity::class.java.name, next.component!!.className)
        assertEquals(url, next.getStringExtra("update_info_down_url"))
    }

    @Test
    fun forcedUpgradeShowsAgainWhenTheUserComesBackFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://play.google.com/store/apps/details?id=com.fendelix.lite"
        AlioUpgradeActivity.start(app, true, "Fixes", url, 14)
        // Built from the intent that start() recorded, as the system would launch it.
        val screen = Robolectric.buildActivity(AlioUpgradeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(screen.get()).nextStartedActivity.dataString)
        // Leaving for the store and coming back; the same dialog object must still be showing
        // afterwards.
        screen.pause().stop().restart().start().resume()
        assertTrue("the forced upgrade prompt is not shown again", dialog.isShowing)
    }
}
