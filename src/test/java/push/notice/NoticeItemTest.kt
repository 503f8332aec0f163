/*
 * Checks two pieces of parsing: a NoticeItem built from a push data map, and
 * PreferenceUtils.putValue storing a set and an int.
 */
package push.notice

import android.app.Application
import app.media.PreferenceUtils
import app.media.PreferenceUtils.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeItemTest {

    @Test
    fun pushPayloadBecomesNoticeWithDefaults() {
        // Keys left out of the map take defaults, an empty sub-title and -1 for the largest title
        // size. "TRUE" reads as true for show_forcefully, while "1" for is_expandable reads as
        // false.
        val item = NoticeItem(mapOf("id" to "7", "title" to "Hi", "uri" to "aliolite://search?key=a",
            "show_forcefully" to "TRUE", "is_expandable" to "1", "title_size" to "14"))
        assertEquals("7", item.itemId)
        assertEquals("aliolite://search?key=a", item.uri)
        assertEquals("", item.subTitle)
        assertTrue(item.showForcefully)
        assertFalse(item.expandable)
        assertEquals(14, item.titleSize)
        assertEquals(-1, item.maxTitleSize)
    }

    @Test
    fun preferencesKeepOnlyStringsOfASet() {
        val prefs = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication(), "test")
        // The set mixes an Int with strings, and only the strings are kept.
        prefs.putValue("tags", setOf("a", 1, "b"))
        prefs.putValue("count", 3)
        assertEquals(setOf("a", "b"), prefs.getStringSet("tags", null))
        assertEquals(3, prefs.getInt("count", 0))
    }
}
