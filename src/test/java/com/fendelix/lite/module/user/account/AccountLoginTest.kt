/*
 * Signs in through AccountLoginFragment shown as a dialog on a plain AppCompatActivity, with an
 * account created on the BackendServer first. The test types the id and password and clicks login.
 * It then polls until the fragment's LoginCallback reports success and checks the id and tab list
 * that UserCenter now holds.
 */
package com.fendelix.lite.module.user.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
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

/**
 * Id and password typed into AccountLoginFragment sign the user in against the backend stand-in.
 * The dialog is shown on its own: LoginFragment's presenter needs the Facebook SDK initialised.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun loginWithIdAndPassword() {
        backend.addAccount("20001", "secret")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so the dialog's layout inflates under
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        var done = false
        AccountLoginFragment().apply {
            setCallback(object : AccountLoginFragment.LoginCallback {
                override fun onLoginSuccess() { done = true }
            })
        }.show(activity.supportFragmentManager, "AccountLoginFragment")
        // Runs the pending show transaction so the fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccountLoginFragment")!!.requireView()
        dialog.requireViewById<EditText>(R.id.et_id).setText("20001")
        dialog.requireViewById<EditText>(R.id.et_pw).setText("secret")
        dialog.requireViewById<View>(R.id.view_login).performClick()
        // Polls for up to 10 seconds, sleeping 20 ms between rounds and draining the main looper
        // each time so callbacks posted there run; on timeout the asserts below fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("20001", UserCenter.userId)
        assertEquals(listOf("CHAT", "DISCOVER", "ON_CAM", "DASHBOARD"), UserCenter.mainInfo.tabs)
    }
}
