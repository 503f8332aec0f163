/*
 * Every method funnels into write, which prints through Log.println and appends an entry map to an
 * in-memory list. The list holds at most 100 entries, dropping the oldest first. Every access is
 * synchronized on the list, so any thread may log. getLogs hands out a copy, so callers can read
 * it while logging continues.
 */
package app.chat2

import android.util.Log

/**
 * The one app logger over android.util.Log. Recent lines are also kept in memory so that the
 * customer-service chat can upload them with its first message (getLogs/clearLogs).
 */
object Logger {
    private const val TAG = "Logger"
    private const val MAX_LOGS = 100
    private val logs = ArrayList<HashMap<String, Any?>>()

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun log(msg: String?) = write(Log.INFO, TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?, vararg args: Any?) = write(Log.INFO, tag, format(msg, args))

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun info(msg: String?) = write(Log.INFO, TAG, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun debug(msg: String?) = write(Log.DEBUG, TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    /** A copy of the kept lines, each with time, level, tag and msg. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getLogs(): ArrayList<T> = synchronized(logs) { ArrayList(logs) as ArrayList<T> }

    @JvmStatic
    fun clearLogs() = synchronized(logs) { logs.clear() }

    /**
     * Without args, msg is kept as it is. A msg containing '%' is formatted, so ("n=%d", 3) gives
     * "n=3"; a '%' that is not a valid format throws. Otherwise args are appended space-separated,
     * so ("a", 1, 2) gives "a 1 2".
     */
    private fun format(msg: String?, args: Array<out Any?>): String? = when {
        args.isEmpty() -> msg
        msg?.contains('%') == true -> String.format(msg, *args)
        else -> msg + args.joinToString(" ", " ")
    }

    private fun write(level: Int, tag: String?, msg: String?) {
        // A null tag falls back to TAG and a null msg prints "null", but the stored entry keeps
        // the raw nulls.
        Log.println(level, tag ?: TAG, msg ?: "null")
        synchronized(logs) {
            // Dropping index 0 before adding keeps the list at most MAX_LOGS long.
            if (logs.size >= MAX_LOGS) logs.removeAt(0)
            logs.add(hashMapOf("time" to System.currentTimeMillis(), "level" to level, "tag" to tag, "msg" to msg))
        }
    }
}
