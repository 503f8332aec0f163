/*
 * Holds signedInWithMainInfo, which DiscoverPriceTest shares, and a test of DiscoverFragment's
 * tabs. The helper signs in a guest and waits for main info. It then builds a BaseActivity ready
 * for ResourceUtils lookups and Fresco images, so callers must already have a BackendServer
 * running. The tab test opens the tab picker from its title, picks the third entry, and checks the
 * fragment added for it under the tag "es".
 */
package com.fendelix.lite.module.discover

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApi
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.idleUntil
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signs a new user in and stores the backend's main info, as the splash does before home. */
internal fun signedInWithMainInfo(): BaseActivity {
    val api = ApiClient.instance.create(AppApi::class.java)
    UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-discover", "secret", "guest").blockingFirst().data)
    var done = false
    UserCenter.getMainInfo { done = true }
    // Uses the shared idleUntil, which fails the calling test if main info has not arrived within
    // 10 s.
    idleUntil { done }
    // Built only after main info is stored, so every screen it hosts starts with the backend's
    // settings in place.
    return Robolectric.buildActivity(BaseActivity::class.java).setup().get().also {
        util.ResourceUtils.prepare(it)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(it)
    }
}

/** The main info's languages are the Discover tabs: the backend's privileged tab opens its list locked for a non-VIP user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverFragmentTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun backendTabsLeadToTheLockedTab() {
        val fragment = DiscoverFragment.newInstance()
        signedInWithMainInfo().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val title = fragment.requireView().findViewById<TextView>(R.id.tv_discover_tab)!!
        // Before any selection the title shows the first tab.
        assertEquals("Hot", title.text.toString())
        title.performClick()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view)!!
        // Looked up afresh on each call, because the holder at adapter position 2 exists only
        // after the list has been laid out.
        val spanish = { tabs.findViewHolderForAdapterPosition(2)?.itemView }
        idleUntil { spanish()?.findViewById<TextView>(R.id.tv_region)?.text?.toString() == "Español" }
        spanish()!!.performClick()
        idleUntil { fragment.childFragmentManager.findFragmentByTag("es")?.isAdded == true }
        // The tab's fragment carries locked=true in its arguments for this non-VIP guest.
        assertTrue(fragment.childFragmentManager.findFragmentByTag("es")!!.requireArguments().getBoolean("locked"))
    }
}
