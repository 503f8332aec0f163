/*
 * Looks up the flag by resource name at runtime, lower-casing the code first, so "US" looks up
 * flag_us.
 */
package app.media

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import util.ResourceUtils

/** The flag drawable of a country code (res/drawable/flag_<code>), or null when the app has none. */
object CountryFlags {
    fun getFlag(countryCode: String?): Drawable? {
        if (countryCode.isNullOrEmpty()) return null
        // ResourceUtils must already have the application, as AppContextHolder provides.
        val context = ResourceUtils.context
        val id = context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name.
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
