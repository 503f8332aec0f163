/*
 * Ends a coroutine suspended on a Boolean when the RxJava stream signals a Throwable. accept
 * passes the Throwable to onError, which resumes with a CallApiException, so this path never
 * produces a value.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class CancelVideoCallErrorCallback<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * Callers awaiting the Boolean get a CallApiException with the message and code 99 from here,
     * never false.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
