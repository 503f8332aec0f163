/*
 * Handles the RxJava error path of an end-call request. accept delegates to onError, which resumes
 * the suspended coroutine with a CallApiException, so the caller awaiting an EndVideoCallModel
 * gets an exception rather than a model or null.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.EndVideoCallModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class EndVideoCallErrorCallback<T>(
    private val continuation: Continuation<EndVideoCallModel>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * Every throwable, whatever its type, becomes a CallApiException with code 99 and its message,
     * which may be null.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
