/*
 * Passes a Throwable from the RxJava error path straight into the suspended coroutine, so an error
 * raised by the stream makes the awaiting call throw. FetchCallUserInfoCallback, by contrast,
 * reports failures found in a response as null.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.anchor.AnchorInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以原异常恢复挂起的协程
 */
class FetchCallUserInfoErrorCallback<T>(
    private val continuation: Continuation<AnchorInfo>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * No wrapping: the caller receives this throwable itself, not a CallApiException.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(t)
    }

}
