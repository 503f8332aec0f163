package com.fendelix.lite.module.discover

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The "es" discover tab loads its anchors from the backend stand-in through DiscoverListFragment's request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverListFragmentTest {
    @Test
    fun languageTabListsItsAnchors() {
        val backend = BackendServer.start()
        try {
            val api = ApiClient.instance.create(AppApi::class.java)
            UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-d", "secret", "guest").blockingFirst().data)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = DiscoverListFragment.newInstance("es", false)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.requireView().findViewById<RecyclerView>(com.fendelix.lite.R.id.recycler_view)
            val deadline = System.currentTimeMillis() + 10_000
            while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            // The banner header, then the one Spanish-speaking anchor.
            assertEquals(2, list.adapter?.itemCount)
        } finally {
            backend.stop()
        }
    }
}
