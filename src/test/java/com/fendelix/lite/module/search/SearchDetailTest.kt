/*
 * Covers search and the anchor detail page against the local BackendServer. Each instance builds a
 * BaseActivity, prepares resources and Fresco on it, and signs a guest in before its test runs, so
 * every test starts from a logged-in host that launches the pages. Robolectric only records
 * launches, so the tests take the recorded intent and build AlioHostActivity from it themselves.
 * One test stops and restarts the backend, which is why backend is a var.
 */
package com.fendelix.lite.module.search

import com.fendelix.lite.idleUntil
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.AppApi
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.base.loadmore.LoadMoreRecycleView
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.user.VideoPhotoFragment
import com.fendelix.lite.views.player.ExoVideoView
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Searching lists the matching anchor; its detail page shows the backend's profile and album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchDetailTest {
    private var backend = BackendServer.start()
    /**
     * Fields initialise in order, so the backend above is already running when signIn is called
     * here.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get().also {
        util.ResourceUtils.prepare(it)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(it)
        signIn()
    }

    private fun signIn() = UserCenter.saveLoginUser(ApiClient.instance.create(AppApi::class.java)
        .authenticate(null, null, null, null, null, null, "udid-search", "secret", "guest").blockingFirst().data)

    @After
    fun stop() = backend.stop()

    @Test
    fun searchListsMatchAndRowOpensDetail() {
        // The query is lin, and the backend's single match is shown as Lina.
        val fragment = SearchFragment.newInstance(SearchFragment.buildArgs("lin"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<LoadMoreRecycleView>(R.id.recycler_view)!!
        // The name view exists only once results are bound, so the test waits for it before
        // reading.
        idleUntil { list.findViewById<TextView>(R.id.tv_name) != null }
        val name = list.findViewById<TextView>(R.id.tv_name)!!
        assertEquals(1, list.getIAdapter().itemCount)
        assertEquals("Lina", name.text.toString())
        // The row click is only recorded. Its extras must give host type 5 and the anchor id, the
        // same values the detail tests pass to AlioHostActivity.launch.
        list.findContainingItemView(name)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(5, next.getIntExtra("host_type", 0))
        assertEquals("a1001", next.getStringExtra("user_id"))
    }

    @Test
    fun detailShowsAnchorAndAlbum() {
        AlioHostActivity.launch(activity, 5, DetailFragment.createBundle("a1001"))
        val host = Robolectric.buildActivity(AlioHostActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { host.findViewById<TextView>(R.id.tv_name_top)?.text?.toString() == "Lina" }
        assertEquals("Music and late talks", host.findViewById<TextView>(R.id.tv_about)!!.text.toString())
        val banner = host.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)!!
        // The banner's first item must be a1001's first photo URL, built from the backend's base
        // URL.
        idleUntil { banner.adapter?.getRealData(0) == backend.baseUrl() + "media/a1001_1.jpg" }
    }

    @Test
    fun detailOpenedOfflineShowsReloadAndReloadLoadsIt() {
        // With the backend down, loading the detail fails and the reload control becomes visible.
        backend.stop()
        AlioHostActivity.launch(activity, 5, DetailFragment.createBundle("a1001"))
        val host = Robolectric.buildActivity(AlioHostActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The reload control is the parent of the reload image, and it is looked up again each
        // time because it appears only after the failed load.
        val reload = { host.findViewById<View>(R.id.iv_reload_image)?.parent as View? }
        idleUntil { reload()?.visibility == View.VISIBLE }
        backend = BackendServer.start()
        signIn() // the restarted backend knows no earlier session
        reload()!!.performClick()
        idleUntil { host.findViewById<TextView>(R.id.tv_name_top)?.text?.toString() == "Lina" }
    }

    @Test
    fun mediaVideoPlaysAgainWhenScreenResumes() {
        val media = MediaInfo(backend.baseUrl() + "media/a1001_1.mp4")
        AlioHostActivity.launch(activity, AlioHostActivity.VIDEOS_PHOTOS_TYPE, VideoPhotoFragment.createMediaArgs(media, null))
        val screen = Robolectric.buildActivity(AlioHostActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Waits until the player is set to play before the screen is paused.
        idleUntil { screen.get().findViewById<ExoVideoView>(R.id.video_view)?.player?.playWhenReady == true }
        val player = screen.get().findViewById<ExoVideoView>(R.id.video_view)!!.player!!
        // The same player is checked across the cycle: pausing the screen must clear
        // playWhenReady, and resuming it must set it again.
        screen.pause()
        assertFalse(player.playWhenReady)
        screen.resume()
        assertTrue("video stays paused after the screen resumes", player.playWhenReady)
    }
}
