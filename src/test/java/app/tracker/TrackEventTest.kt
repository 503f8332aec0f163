/*
 * Covers event tracking and the transfer link. A collecting TrackProvider and a global params
 * provider are registered, TrackModels are set on a parent and a child view, and an event is fired
 * from the child. The event's own params are kept, and the child's model, then the parent's, then
 * the global params fill in the rest, nearest first. So cur_page comes from the child and cur_tab
 * from the parent. The second test round-trips a transfer link through the clipboard and parses it
 * into account, password and appId.
 */
package app.tracker

import android.app.Application
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.util.CommonUtils
import com.fendelix.tracker.core.TrackModel
import com.fendelix.tracker.core.TrackParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackEventTest {

    @Test
    fun eventCollectsParamsUpTheViewTreeNearestFirst() {
        val sent = mutableListOf<Pair<String, TrackParams>>()
        val provider = object : TrackProvider() {
            override val name = "test"
            override val isEnabled = true
            override fun initialize() {}
            override fun track(event: String, params: TrackParams) {
                sent += event to params
            }
        }
        Tracker.registerProvider(provider)
        // version_code is set here as the Int 13 but is read back below as the string "13".
        Tracker.setParamsProvider { TrackParams().also { it["cur_page"] = "global"; it["version_code"] = 13 } }
        try {
            val context = RuntimeEnvironment.getApplication()
            val page = FrameLayout(context)
            val item = FrameLayout(context)
            page.addView(item)
            page.setTrackModel(TrackModel().apply { this["cur_page"] = "discover"; this["cur_tab"] = "hot" })
            item.setTrackModel(TrackModel().apply { this["cur_page"] = "banner" })

            item.trackEvent("click_banner", TrackParams().also { it["uri"] = "aliolite://recharge" })

            val (event, params) = sent.single()
            assertEquals("click_banner", event)
            assertEquals("aliolite://recharge", params["uri"])
            // cur_page is set at three levels, and the child's banner wins over discover and
            // global.
            assertEquals("banner", params["cur_page"])
            assertEquals("hot", params["cur_tab"])
            assertEquals("13", params["version_code"])
        } finally {
            // Restores Tracker's global state so other tests do not see this provider or params.
            Tracker.providers.remove(provider)
            Tracker.setParamsProvider(null)
        }
    }

    @Test
    fun splashReadsTransferLinkFromClipboard() {
        val context = RuntimeEnvironment.getApplication()
        CommonUtils.copyToClipboard(context, "transfer", "aliolite://transfer?account=u100&password=pw&appId=7")
        assertEquals(Triple("u100", "pw", "7"), CommonUtils.parseTransferUrl(CommonUtils.getClipboardText(context)))
        // A link without password and appId parses to null.
        assertNull(CommonUtils.parseTransferUrl("aliolite://transfer?account=u100"))
    }
}
