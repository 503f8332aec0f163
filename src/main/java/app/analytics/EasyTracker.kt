/*
 * Gates verbose and debug logcat output under the "EasyTracker" tag behind one process-wide flag,
 * which stays off until setDebugEnabled(true) is called.
 */
package app.analytics

import android.util.Log

object EasyTracker {
    private var debugEnabled: Boolean = false

    fun verbose(msg: String?, tr: Throwable? = null) {
        if (debugEnabled) {
            Log.v("EasyTracker", msg, tr)
        }
    }

    fun debug(msg: String?, tr: Throwable? = null) {
        if (debugEnabled) {
            Log.d("EasyTracker", msg, tr)
        }
    }

    fun setDebugEnabled(enable: Boolean) {
        debugEnabled = enable
    }

}
