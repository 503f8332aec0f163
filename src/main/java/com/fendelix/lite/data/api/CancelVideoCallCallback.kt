/*
 * Adapts an RxJava consumer of ApiResponse<String> to a coroutine suspended on a Boolean. accept
 * delegates to onResponse, which lets ApiResponseHandler.handleError judge the reply and resumes
 * the continuation once. A continuation cannot be resumed twice, so each instance should receive a
 * single response; errors thrown by the stream go through CancelVideoCallErrorCallback instead.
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
class CancelVideoCallCallback<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<ApiResponse<String>> {

    override fun accept(response: ApiResponse<String>) {
        onResponse(response)
    }

    /**
     * The String payload is ignored, and handleError alone decides the outcome. The result is true
     * or an exception with response.code, never false.
     */
    fun onResponse(response: ApiResponse<String>) {
        if (ApiResponseHandler.handleError(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(true)
        }
    }

}
