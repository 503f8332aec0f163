/*
 * Feeds one RxJava ApiResponse<SyncVideoCallModel> into a coroutine suspended on
 * SyncVideoCallModel. accept delegates to onResponse, which resumes once, either with the data or
 * with a CallApiException, depending on ApiResponseHandler.handleError. Throwables from the stream
 * are turned into CallApiException by StartVideoCallErrorCallback, so every failure reaches the
 * caller as that exception type.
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
class StartVideoCallCallback<T>(
    private val continuation: Continuation<SyncVideoCallModel>
) : Consumer<ApiResponse<SyncVideoCallModel>> {

    override fun accept(response: ApiResponse<SyncVideoCallModel>) {
        onResponse(response)
    }

    /**
     * On error only response.code goes into the exception. On success response.data is resumed
     * without a null check, unlike GetRtmTokenCallback, which maps missing data to null.
     */
    fun onResponse(response: ApiResponse<SyncVideoCallModel>) {
        if (ApiResponseHandler.handleError(response)) {
            continuation.resumeWithException(CallApiException(response.code))
        } else {
            continuation.resume(response.data)
        }
    }

}
