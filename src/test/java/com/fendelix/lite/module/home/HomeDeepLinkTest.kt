/*
 * Drives AlioHomeActivity with deep-link intents whose actions come from DeepLinkManager, and
 * checks what each route shows. Every test signs in its own guest through AppApi against the local
 * BackendServer and stores it in UserCenter before the activity is built. The link is either the
 * activity's starting intent or, for first_recharge, delivered later through newIntent to the
 * running instance. Teardown stops the CountDownHelper countdown, takes the activity down through
 * pause, stop and destroy, and stops the backend.
 */
package com.fendelix.lite.module.home

import com.fendelix.lite.idleUntil
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.widget.TextView
import com.fendelix.lite.R
import app.api.AppApi
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.ui.channel.PayChannelsFragment
import com.fendelix.lite.module.deeplink.DeepLinkManager
import com.fendelix.lite.start.installProviders
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Deep links home routes: direct_recharge buys its product; first_recharge reaches the running home; view_discover opens Discover on its page. */
@RunWith(RobolectricTestRunner::class)
class HomeDeepLinkTest {
    private val backend = BackendServer.start()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is assigned only in openHome, which every test calls, so teardown can rely on it being
     * set.
     */
    private lateinit var home: ActivityController<AlioHomeActivity>

    @After
    fun stop() {
        // CountDownHelper is reached through getInstance, so its countdown is stopped explicitly
        // rather than left running into the next test.
        CountDownHelper.getInstance().stopCountDown()
        home.pause().stop().destroy()
        backend.stop()
    }

    /**
     * Providers are installed and the guest is saved before setup(). That way the activity's first
     * onCreate already sees a logged-in user.
     */
    private fun openHome(udid: String, link: Intent? = null) {
        installProviders(app)
        UserCenter.saveLoginUser(ApiClient.instance.create(AppApi::class.java).authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data)
        home = Robolectric.buildActivity(AlioHomeActivity::class.java, link).setup()
    }

    @Test
    fun directRechargeLinkOpensThePayChannelsOfItsProduct() {
        openHome("udid-direct", Intent(app, AlioHomeActivity::class.java).setAction(DeepLinkManager.ACTION_DIRECT_RECHARGE).putExtra("productId", "coins_100"))
        // The lookup is repeated on every call because the fragment is added after setup. It
        // yields null until the fragment is attached and has a view.
        val channels = { home.get().supportFragmentManager.findFragmentByTag(PayChannelsFragment.TAG)?.view }
        idleUntil { channels() != null }
        // The SKU name shown must be the backend's name for the product in the productId extra,
        // coins_100.
        assertEquals("100 Coins", channels()!!.findViewById<TextView>(R.id.tv_sku_name)!!.text.toString())
    }

    @Test
    fun viewDiscoverLinkOpensDiscoverOnItsPage() {
        openHome("udid-discover-link", Intent(app, AlioHomeActivity::class.java).setAction(DeepLinkManager.ACTION_VIEW_DISCOVER).putExtra("page", "new"))
        // Waits until the Discover tab's label reads New, which is the page given by the link's
        // page extra.
        idleUntil { home.get().findViewById<TextView>(R.id.tv_discover_tab)?.text?.toString() == "New" }
        // The expected index is looked up in the user's tab list, so the check holds whatever
        // order the tabs come in.
        assertEquals(UserCenter.instance.tabItems().indexOf("DISCOVER"), home.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)!!.currentItem)
    }

    @Test
    fun firstRechargeLinkOpensTheOfferOnTheRunningHome() {
        openHome("udid-first-link")
        // Waits at most 1 s for the home's countdown to start before any link is delivered.
        idleUntil(Duration.ofSeconds(1)) { CountDownHelper.getInstance().isCounting() }
        // Drains the activities the home started at launch, so the later check sees only the start
        // caused by the link.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Android hands a singleTask activity's new intent to the running instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(ComponentName(app, AlioHomeActivity::class.java), 0).launchMode)
        // The activity is cycled through pause, stop, restart and start before newIntent and then
        // resumed, as a singleTask activity brought back to the front would be. The first-recharge
        // screen must then be started from this same instance.
        home.pause().stop().restart().start().newIntent(Intent(app, AlioHomeActivity::class.java).setAction(DeepLinkManager.ACTION_FIRST_RECHARGE)).resume()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AlioFirstRechargeActivity::class.java.name }
    }
}
