/*
 * Resumes a coroutine awaiting a SyncVideoCallModel with an exception when the RxJava stream emits
 * a Throwable. accept delegates to onError, so on this path the awaiting call always throws and
 * never gets a model.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.SyncVideoCallModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class StartVideoCallErrorCallback<T>(
    private val continuation: Continuation<SyncVideoCallModel>
) : Consumer<Throwable> {

    /**
     * Only the message reaches the caller, wrapped with code 99; the original exception type and
     * cause are lost.
     */
    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
