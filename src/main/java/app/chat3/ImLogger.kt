/*
 * Writes info and error logs under one tag, with each message prefixed by IM_.
 */
package app.chat3

import android.util.Log

fun logInfo(content: String) {
    Log.i("X_LOG_TIM", "IM_${content}")
}

fun logError(content: String) {
    Log.e("X_LOG_TIM", "IM_${content}")
}
