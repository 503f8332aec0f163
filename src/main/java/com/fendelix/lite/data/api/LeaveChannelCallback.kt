/*
 * Completes a coroutine suspended on a Boolean from one RxJava emission of ApiResponse<String>;
 * accept just delegates to onResponse. A continuation cannot be resumed twice, so each instance
 * should see a single response. Errors thrown by the stream are handled separately by
 * LeaveChannelErrorCallback.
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
class LeaveChannelCallback<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<ApiResponse<String>> {

    override fun accept(response: ApiResponse<String>) {
        onResponse(response)
    }

    /**
     * Only handleError decides the outcome. On error the exception carries response.code;
     * otherwise the awaiting caller resumes with true, whatever the payload.
     */
    fun onResponse(response: ApiResponse<String>) {
        if (ApiResponseHandler.handleError(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(true)
        }
    }

}
