/*
 * Turns a count of seconds into clock text and supplies the uptime second a countdown starts from.
 */
package com.fendelix.lite.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** Shows the seconds left of an offer as HH:MM:SS (MM:SS under an hour). */
class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setTime(seconds: Long) {
        // For 3725 seconds h = 1, m = 2 and s = 5, giving 01:02:05; for 125 seconds h is 0, so
        // only 02:05 shows.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        text = if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    companion object {
        /** The moment a countdown starts, in seconds of the device's uptime clock. */
        @JvmStatic
        fun getStartTime(): Int = (SystemClock.elapsedRealtime() / 1000).toInt()
    }
}
