/*
 * Carries an EndVideoCallModel from one RxJava emission into a coroutine suspended on a nullable
 * model. accept delegates to handleResponse, which lets ApiResponseHandler classify the reply
 * before choosing between resume and resumeWithException, so each response causes exactly one
 * resume. Throwables raised by the stream itself go to EndVideoCallErrorCallback.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.EndVideoCallModel
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 结束视频通话回调类 - 处理结束视频通话的API响应
 */
internal class EndVideoCallCallback (
        private val continuation: CancellableContinuation<EndVideoCallModel?>
    ): Consumer<ApiResponse<EndVideoCallModel>> {
    /**
     * A cancelled CancellableContinuation ignores this resume.
     */
    override fun accept(response: ApiResponse<EndVideoCallModel>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<EndVideoCallModel>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // Data is passed through unchecked, so null may arrive on a non-failed response; only
        // failures become a CallApiException with the response code.
        if (!isFailed) {
            continuation.resume(response.data)
        } else {
            continuation.resumeWithException(CallApiException(response.code))
        }
    }
}
