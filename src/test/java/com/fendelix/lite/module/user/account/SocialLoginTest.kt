/*
 * Clicks the Google and then the Facebook button on AlioLoginActivity and builds whatever activity
 * each click starts for a result. That activity's result code and data are handed straight back to
 * the login screen. With no account available, the login screen must show the generic error toast
 * both times.
 */
package com.fendelix.lite.module.user.account

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import com.fendelix.lite.R
import com.fendelix.lite.start.installProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Google and Facebook sign-in are handed to their services' screens; coming back without an account, the login screen says so. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @Test
    fun signInWithoutAccountEndsInFailureMessage() {
        val app = RuntimeEnvironment.getApplication()
        // Creates the manifest's content providers first, so initializers declared as providers
        // have run before the login screen starts.
        installProviders(app)
        val login = Robolectric.buildActivity(AlioLoginActivity::class.java).setup().get()
        login.requireViewById<CheckBox>(R.id.cb_agree_policy).isChecked = true
        for (button in listOf(R.id.ll_google, R.id.ll_facebook)) {
            login.requireViewById<android.view.View>(button).performClick()
            val started = shadowOf(login).nextStartedActivityForResult
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent)
                .also { shadowOf(it.get()).setCallingActivity(login.componentName) }.setup().get()
            ShadowLooper.idleMainLooper()
            shadowOf(login).receiveResult(started.intent, shadowOf(service).resultCode, shadowOf(service).resultIntent)
            ShadowLooper.idleMainLooper()
            assertEquals(app.getString(R.string.generic_error_note), ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.tm).text)
            // Cleared so the next button's check sees only its own toast.
            ShadowToast.reset()
        }
    }
}
