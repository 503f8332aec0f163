package com.fendelix.lite.module.deeplink

import android.content.Intent
import android.net.Uri
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.module.home.AlioHomeActivity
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
    @Test
    fun searchLinkReachesHomeWithItsAction() {
        UserCenter.saveLoginUser(LoginUser().apply { userId = "20001"; token = "t" })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aliolite://search?key=lina"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).create()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AlioHomeActivity::class.java.name, next.component!!.className)
        assertEquals(DeepLinkManager.ACTION_SEARCH, next.action)
        assertEquals("lina", next.getStringExtra("key"))
    }
}
