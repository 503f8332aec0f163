package com.fendelix.lite.app.user

import android.app.Application
import android.os.Looper
import app.account.AccountState
import app.api.AppApi
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signs in with account id and password against the backend stand-in and reads the main info back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCenterLoginTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun loginWithPasswordThenMainInfo() {
        val api = ApiClient.instance.create(AppApi::class.java)
        val guest = api.authenticate(null, null, null, null, null, null, "udid-1", "secret", "guest").blockingFirst().data!!
        assertEquals(401, api.login(guest.userId, "wrong", "73").blockingFirst().code)

        val login = api.login(guest.userId, "secret", "73").blockingFirst()
        assertEquals(200, login.code)
        UserCenter.saveLoginUser(login.data)

        var done = false
        UserCenter.getMainInfo { done = true }
        UserCenter.refreshUserAccount()
        val deadline = System.currentTimeMillis() + 10_000
        while ((!done || UserCenter.currentAccount == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(UserCenter.isLogin())
        assertEquals(guest.userId, UserCenter.userId)
        assertEquals(listOf("CHAT", "DISCOVER", "ON_CAM", "DASHBOARD"), UserCenter.tabItems())
        assertEquals("official", UserCenter.mainInfo.supportConfig?.officialUid)
        assertEquals(50L, AccountState.gemsBalance)
    }
}
