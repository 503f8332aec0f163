package com.fendelix.lite.module.user.account

import android.os.Looper
import android.widget.EditText
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Id and password typed into AccountLoginFragment sign the user in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun loginWithIdAndPassword() {
        backend.addAccount("20001", "secret")
        val activity = Robolectric.buildActivity(AlioLoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.fragments.first { it is LoginFragment }
        login.requireView().findViewById<android.view.View>(R.id.ll_user_id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.childFragmentManager.findFragmentByTag("AccountLoginFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_id).setText("20001")
        dialog.findViewById<EditText>(R.id.et_pw).setText("secret")
        dialog.findViewById<android.view.View>(R.id.view_login).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (UserCenter.mainInfo.tabs == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("20001", UserCenter.userId)
        assertEquals(listOf("CHAT", "DISCOVER", "ON_CAM", "DASHBOARD"), UserCenter.mainInfo.tabs)
    }
}
