/*
 * Shows that DiscoverListFragment for the "es" tab fills its list from the backend. The fragment
 * is added to a BaseActivity prepared for resources and Fresco. The test then idles the main
 * looper until the loading adapter has been replaced and a1003 has an id mapping, and finally
 * counts the adapter's items.
 */
package com.fendelix.lite.module.discover

import android.app.Application
import android.os.Looper
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.base.RVLoadingAdapter
import com.fendelix.lite.base.loadmore.LoadMoreRecycleView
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
            val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            util.ResourceUtils.prepare(activity)
            com.facebook.drawee.backends.pipeline.Fresco.initialize(activity)
            val fragment = DiscoverListFragment.newInstance("es", false)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.requireView().findViewById<LoadMoreRecycleView>(com.fendelix.lite.R.id.recycler_view)!!
            val deadline = System.currentTimeMillis() + 10_000
            // The list first shows an RVLoadingAdapter. The loop waits until that adapter is
            // swapped out and mapToLong gives a1003 a non-zero value, or until 10 s pass.
            while ((list.getIAdapter() is RVLoadingAdapter || app.media.UserIdMapper.mapToLong("a1003") == 0L) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            // The one Spanish-speaking anchor, under the banner header.
            assertEquals(1, list.getIAdapter().itemCount)
        } finally {
            // Stopped in finally so a failed wait or assertion still frees the server.
            backend.stop()
        }
    }
}
