/*
 * Agora RTM result callback that only logs outcomes; subclasses override it to act on them.
 */
package video.call

import app.chat2.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

open class LoggingResultCallback<T : Any>(private val callbackName: String? = null): ResultCallback<T> {

    override fun onSuccess(responseInfo: T?) {
        Logger.debug(TAG, "onSuccess: callbackName=$callbackName, responseInfo=$responseInfo")
    }

    /**
     * The failure line omits callbackName, so failures from different callers look alike in the
     * log.
     */
    override fun onFailure(errorInfo: ErrorInfo?) {
        Logger.debug(TAG, "onFailure: errorInfo=$errorInfo")
    }

    companion object {
        private const val TAG = "VideoCallViewModel"
    }
}
