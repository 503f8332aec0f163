/*
 * Passes one RxJava ApiResponse<SyncVideoCallModel> to a coroutine suspended on that model. accept
 * delegates to onResponse, which lets ApiResponseHandler.handleError choose between resuming with
 * the data and resuming with a CallApiException. SyncVideoCallErrorCallback wraps stream errors in
 * the same exception type.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.SyncVideoCallModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 根据接口响应恢复挂起的协程
 */
class SyncVideoCallCallback<T>(
    private val continuation: Continuation<SyncVideoCallModel>
) : Consumer<ApiResponse<SyncVideoCallModel>> {

    override fun accept(response: ApiResponse<SyncVideoCallModel>) {
        onResponse(response)
    }

    /**
     * The error path keeps only response.code, not the message. The success path resumes
     * response.data directly, with no null or content check.
     */
    fun onResponse(response: ApiResponse<SyncVideoCallModel>) {
        if (ApiResponseHandler.handleError(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(response.data)
        }
    }

}
