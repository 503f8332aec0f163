/*
 * Formats timestamps in the default time zone and locale, choosing a pattern by how far the time
 * lies from now. Also formats a duration as clock text.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatUtils {
    /**
     * Patterns for a time of today, of this year and of an earlier year.
     */
    class RelativeFormatter(val today: String, val thisYear: String, val older: String)

    /**
     * For lists: only the time for today, month and day for other days this year, and the full
     * date for earlier years.
     */
    val plainFormatter = RelativeFormatter("HH:mm", "MM-dd", "yyyy-MM-dd")

    /**
     * Like plainFormatter, but keeps the time on days before today.
     */
    val labelFormatter = RelativeFormatter("HH:mm", "MM-dd HH:mm", "yyyy-MM-dd HH:mm")

    fun formatRelative(millis: Long, formatter: RelativeFormatter): String {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val pattern = when {
            // The year is checked first, because DAY_OF_YEAR alone would match the same day of a
            // different year.
            then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> formatter.older
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> formatter.today
            else -> formatter.thisYear
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * mm:ss, or HH:mm:ss from an hour on.
     */
    fun formatDuration(millis: Long): String {
        // Leftover milliseconds are dropped. For example, 3725000 ms is 3725 s, which gives h 1, m
        // 2 and s 5, so 01:02:05; 65000 ms gives 01:05.
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
