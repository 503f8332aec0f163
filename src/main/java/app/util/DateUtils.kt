/*
 * Date helpers in the default time zone: an age from a birthday text, formatting of Dates and
 * epoch milliseconds, and checks of a time against the current day and the last hour.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3600000.
     */
    private const val REPORT_INTERVAL_MILLIS = 60 * 60 * 1000L

    /**
     * Whole years since a yyyy-MM-dd birthday; 0 when there is none or it can't be read.
     */
    @JvmStatic
    fun getAge(birthday: String?): Int {
        if (birthday.isNullOrEmpty()) return 0
        // A parse exception becomes null, so the elvis below returns 0 for unreadable text, just
        // as for an empty birthday.
        val birth = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday)
        } catch (e: Exception) {
            null
        } ?: return 0
        val now = Calendar.getInstance()
        val born = Calendar.getInstance().apply { time = birth }
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        // Subtracts one while this year's birthday is still ahead. Someone born in December of
        // year Y and checked in June of Y+24 gets 24, less one, so 23.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--
        return age
    }

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * yyyy-MM-dd unless another pattern is given.
     */
    @JvmStatic
    fun formatMillis(millis: Long, pattern: String?): String = formatDate(Date(millis), pattern ?: "yyyy-MM-dd")

    @JvmStatic
    fun isSameDay(millis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        // Both the year and the day of year must match, since a day of year repeats every year.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * True while less than an hour has passed since millis.
     */
    @JvmStatic
    fun isWithinInterval(millis: Long): Boolean = System.currentTimeMillis() - millis < REPORT_INTERVAL_MILLIS
}
