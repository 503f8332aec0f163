/*
 * Follows deep links as a signed-in user and checks where DeepLinkActivity sends them. follow
 * stores a login user directly in UserCenter, without any backend, then creates the activity with
 * a VIEW intent. It returns the next activity the application was asked to start.
 */
package com.fendelix.lite.module.deeplink

import android.content.Intent
import android.net.Uri
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.module.home.AlioHomeActivity
import com.fendelix.lite.module.home.view.BottomBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user's aliolite:// link goes through DeepLinkActivity to its DeepLinkManager handler. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    /** Opens [uri] as a signed-in user and returns the intent DeepLinkActivity starts. */
    private fun follow(uri: String): Intent {
        UserCenter.saveLoginUser(LoginUser().apply { userId = "20001"; token = "t" })
        // Only create() runs, which is enough for the link to be handled and the next activity
        // started.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).create()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun searchLinkReachesHomeWithItsAction() {
        val next = follow("aliolite://search?key=lina")
        assertEquals(AlioHomeActivity::class.java.name, next.component!!.className)
        // The handler's action is set on the intent, and the query parameter travels as an extra
        // under the same name.
        assertEquals(DeepLinkManager.ACTION_SEARCH, next.action)
        assertEquals("lina", next.getStringExtra("key"))
    }

    @Test
    fun conversationListLinkOpensMessagesTab() {
        // The intent follow returns is used to launch home itself, so home must choose its tab
        // from that intent.
        val home = Robolectric.buildActivity(AlioHomeActivity::class.java, follow("aliolite://conversationlist")).setup().get()
        assertEquals("CHAT", home.findViewById<BottomBar>(R.id.home_bar)!!.currentKey)
    }
}
