/*
 * Robolectric tests of ApiResponseHandler.handleError. Each test builds an ApiResponse with a
 * code, checks that handleError returns true and then asserts the side effect. Both tests share
 * the singleton UserCenter, so state left by one can reach the other.
 */
package app.api

import android.app.Application
import android.widget.TextView
import app.bootstrap.AppBootstrap
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.module.user.account.AlioLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Code 101 from the backend logs the user out and opens the login screen; code 102 is a notice the next screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiResponseHandlerTest {
    @Test
    fun code101ForcesLogout() {
        val app = RuntimeEnvironment.getApplication()
        // AppBootstrap gets the test application before UserCenter or the handler uses it.
        AppBootstrap.updateContext(app)
        // A saved user with a token makes isLogin true, which gives the logout something to undo.
        UserCenter.saveLoginUser(LoginUser().apply { userId = "u1"; token = "t1" })
        assertTrue(UserCenter.isLogin())

        assertTrue(ApiResponseHandler.handleError(ApiResponse<String>().apply { code = 101 }))
        assertFalse(UserCenter.isLogin())
        // shadowOf(app) records started activities, so the login screen's launch can be checked
        // without running it.
        assertEquals(AlioLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun code102NoticeShowsOnNextScreen() {
        assertTrue(ApiResponseHandler.handleError(ApiResponse<String>().apply { code = 102; msg = "Your account is under review" }))
        // Creating a screen after handleError is what shows the held notice, and the latest
        // dialog's message view must hold msg exactly.
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Your account is under review", message.text.toString())
        // Logs out so the shared login state does not reach later tests.
        UserCenter.logout()
    }
}
