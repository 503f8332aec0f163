/*
 * Handles the RxJava error path of the media list request. accept delegates to onError, which
 * resumes the coroutine with a CallApiException. Callers therefore see null for failures reported
 * inside a response, through FetchMediasCallback, but an exception for errors raised by the
 * stream.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.data.model.call.CallApiException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以 CallApiException 恢复挂起的协程
 */
class FetchMediasErrorCallback<T>(
    private val continuation: Continuation<List<MediaInfo>>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * This path never yields a list, empty or not; any failure reaches the caller as a
     * CallApiException with code 99.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(CallApiException(t.message, 99))
    }

}
