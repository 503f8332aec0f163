/*
 * Ends a coroutine suspended on a Boolean when the RxJava stream emits a Throwable. accept
 * delegates to onError, which resumes with a CallApiException, so the refuse call throws instead
 * of returning.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class RefuseVideoCallErrorCallback<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * A null message from the throwable is passed on as it is; the code is always 99.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
