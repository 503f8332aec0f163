/*
 * Resumes a coroutine awaiting a SyncVideoCallModel with a CallApiException when the RxJava stream
 * emits a Throwable. accept only delegates to onError, so this path never produces a model.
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
class SyncVideoCallErrorCallback<T>(
    private val continuation: Continuation<SyncVideoCallModel>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * t.message may be null; it is forwarded as it is, together with the fixed code 99.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
