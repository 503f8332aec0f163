/*
 * Receives the user ID and CallEnd reason when a call terminates.
 */
package app.call

import com.fendelix.lite.module.live.viewmodel.CallEnd

interface CallTerminateListener {
    fun onCallTerminate(userId: String, error: CallEnd)
}
