/*
 * Checks an anchor card's price and its Free label straight after the hot tab's first load. It
 * relies on signedInWithMainInfo for the signed-in activity and main info.
 */
package com.fendelix.lite.module.discover

import android.app.Application
import android.view.View
import android.widget.TextView
import com.fendelix.lite.R
import com.fendelix.lite.base.loadmore.LoadMoreRecycleView
import com.fendelix.lite.idleUntil
import com.fendelix.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A card shows its anchor's price the first time it is bound, and "Free" only where the coins cover a minute. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverPriceTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun cardsShowTheirPriceOnFirstBind() {
        val fragment = DiscoverListFragment.newInstance("hot", false)
        signedInWithMainInfo().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<LoadMoreRecycleView>(R.id.recycler_view)!!
        // Waits for any bound card; findViewById returns the first name view found in the list.
        idleUntil { list.findViewById<TextView>(R.id.tv_name) != null }
        // Lina is the one online anchor, so her card comes first; 60 coins a minute are more than a new user's 50.
        val card = list.findContainingItemView(list.findViewById<TextView>(R.id.tv_name)!!)!!
        assertEquals("Lina", card.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        // The price reads as coins per minute.
        assertEquals("60/min", card.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        // Checked on the first bind, with no later refresh, so the label must be correct from the
        // start.
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_free)!!.visibility)
    }
}
