/*
 * Follows a cold start with no @Config override, so Robolectric creates the manifest's
 * AlioApplication. After the manifest's providers are installed and the user is logged out, it
 * checks that the launcher intent names AlioSplashActivity and sets that activity up. It then
 * builds the activity the splash started from that same intent and requires a visible
 * LoginFragment once the main looper is drained.
 */
package com.fendelix.lite.start

import android.app.Activity
import android.os.Looper
import com.fendelix.lite.app.AlioApplication
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.home.AlioSplashActivity
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.lite.module.user.account.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logged out, the launcher intent leads through the splash to the login screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherReachesLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AlioApplication)
        installProviders(app)
        // Clears any stored login so the splash takes the logged-out path.
        UserCenter.logout()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AlioSplashActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(AlioSplashActivity::class.java, launch).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AlioLoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(AlioLoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible })
    }
}
