/*
 * Adapts an RxJava consumer of ApiResponse<String> to a coroutine suspended on a Boolean. accept
 * delegates to onResponse, which lets ApiResponseHandler.handleError decide the outcome and
 * resumes the continuation once. Errors thrown by the stream go through JoinChannelErrorCallback,
 * which wraps them for a cancellable continuation of the same type.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.CallApiException
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 根据接口响应恢复挂起的协程
 */
class JoinChannelCallback<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<ApiResponse<String>> {

    override fun accept(response: ApiResponse<String>) {
        onResponse(response)
    }

    /**
     * The result is true or an exception, never false. The String data is never inspected, so the
     * payload plays no part in the outcome.
     */
    fun onResponse(response: ApiResponse<String>) {
        if (ApiResponseHandler.handleError(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(true)
        }
    }

}
