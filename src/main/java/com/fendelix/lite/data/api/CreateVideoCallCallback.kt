/*
 * Delivers the CreateVideoCallModel from one RxJava emission to a coroutine suspended on a
 * nullable model. accept forwards to handleResponse, which asks ApiResponseHandler whether the
 * reply failed. On success it resumes with response.data; on failure it resumes with a
 * CallApiException built from the code. Throwables raised by the stream itself are handled by
 * CreateVideoCallErrorCallback.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.CreateVideoCallModel
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 创建视频通话回调类 - 处理创建视频通话的API响应
 */
internal class CreateVideoCallCallback (
        private val continuation: CancellableContinuation<CreateVideoCallModel?>
    ): Consumer<ApiResponse<CreateVideoCallModel>> {
    /**
     * CancellableContinuation ignores a resume that arrives after the awaiting coroutine was
     * cancelled.
     */
    override fun accept(response: ApiResponse<CreateVideoCallModel>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<CreateVideoCallModel>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // Success does not check data, so the continuation can resume with null even when
        // handleError reports no failure.
        if (!isFailed) {
            continuation.resume(response.data)
        } else {
            // Failures throw instead of resuming with null, carrying the response code.
            continuation.resumeWithException(CallApiException(response.code))
        }
    }
}
