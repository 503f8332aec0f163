/*
 * Converts a Throwable from the RxJava error path into a CallApiException and resumes the
 * suspended coroutine with it. accept only delegates to onError, and no CreateVideoCallModel is
 * produced here, so the awaiting call always throws on this path.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.CreateVideoCallModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class CreateVideoCallErrorCallback<T>(
    private val continuation: Continuation<CreateVideoCallModel>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * The message survives, but the type and cause are replaced by a CallApiException with code
     * 99.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
