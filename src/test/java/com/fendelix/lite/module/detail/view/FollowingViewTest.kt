/*
 * Checks that tapping FollowingView sends a follow request to the backend and reports the change
 * through its AnchorCallback. The view is placed in a real activity and given an unfollowed state
 * and the anchor id a1001 before the tap. The test then waits on the main looper for the callback
 * and reads the following list back through IMessageApi.
 */
package com.fendelix.lite.module.detail.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.api.AppApi
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.IMessageApi

/** Tapping the detail page's follow button follows the anchor in the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingViewTest {
    @Test
    fun followReachesBackend() {
        val backend = BackendServer.start()
        // try/finally stops the server even when an assertion fails.
        try {
            val api = ApiClient.instance.create(AppApi::class.java)
            UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-f", "secret", "guest").blockingFirst().data)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val view = FollowingView(activity).also { activity.setContentView(it) }
            var changed: Boolean? = null
            // false means the anchor starts unfollowed, so the tap is a follow rather than an
            // unfollow.
            view.refreshState(false, object : FollowingView.AnchorCallback {
                override fun getUserId() = "a1001"
                override fun onFollowChanged(followed: Boolean) {
                    changed = followed
                }
            })
            view.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls against a 10 s wall-clock limit, idling the main looper so the reply's
            // callback can run. There is no assertion here; the one below reports a timeout as
            // null.
            while (changed == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            assertEquals(true, changed)
            // Page 1 with up to 20 items. a1001 must be the only user this new guest follows.
            val follows = ApiClient.instance.create(IMessageApi::class.java).followingList(1, 20).execute().body()!!.data!!.items!!
            assertEquals(listOf("a1001"), follows.map { it.userId })
        } finally {
            backend.stop()
        }
    }
}
