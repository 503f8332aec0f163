package app.api

import android.app.Application
import app.bootstrap.AppBootstrap
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.module.user.account.AlioLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Code 101 from the backend logs the user out and opens the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiResponseHandlerTest {
    @Test
    fun code101ForcesLogout() {
        val app = RuntimeEnvironment.getApplication()
        AppBootstrap.updateContext(app)
        UserCenter.saveLoginUser(LoginUser().apply { userId = "u1"; token = "t1" })
        assertTrue(UserCenter.isLogin())

        assertTrue(ApiResponseHandler.handleError(ApiResponse<String>().apply { code = 101 }))
        assertFalse(UserCenter.isLogin())
        assertEquals(AlioLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
