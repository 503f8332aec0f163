/*
 * Turns one RxJava ApiResponse<RtmTokenModel> into a nullable token model for a suspended
 * coroutine. accept simply delegates to onResponse, which never resumes with an exception. Thrown
 * stream errors reach the coroutine through GetRtmTokenErrorCallback instead, so the awaiting call
 * returns a model, returns null, or throws that error.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.RtmTokenModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 根据接口响应恢复挂起的协程，出错或无数据时返回 null
 */
class GetRtmTokenCallback<T>(
    private val continuation: Continuation<RtmTokenModel?>
) : Consumer<ApiResponse<RtmTokenModel>> {

    override fun accept(response: ApiResponse<RtmTokenModel>) {
        onResponse(response)
    }

    fun onResponse(response: ApiResponse<RtmTokenModel>) {
        // handleError runs first, and data is checked only when no error is reported. Missing data
        // on success also yields null, so callers cannot tell the two cases apart.
        if (!ApiResponseHandler.handleError(response) && response.data != null) {
            continuation.resume(response.data)
        } else {
            continuation.resume(null)
        }
    }

}
