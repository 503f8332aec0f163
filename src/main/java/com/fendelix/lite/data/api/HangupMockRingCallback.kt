/*
 * Resolves a coroutine suspended on a Boolean from one RxJava emission of ApiResponse<String>.
 * accept forwards to handleResponse, which asks ApiResponseHandler whether the reply failed and
 * then resumes once, with true or with a CallApiException. Thrown stream errors are not handled
 * here; HangupMockRingErrorCallback converts those for a continuation of the same type.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 字符串类型结果回调类 - 用于处理返回字符串的API调用
 * 成功时以true恢复协程，失败时以CallApiException恢复协程
 */
internal class HangupMockRingCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Consumer<ApiResponse<String>> {
    /**
     * A continuation resumes only once, so one instance suits a single response.
     */
    override fun accept(response: ApiResponse<String>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<String>) {
        // A true result means failure; success resumes with true without reading the String
        // payload, so a null body still succeeds.
        val isFailed = ApiResponseHandler.handleError(response)
        if (!isFailed) {
            continuation.resume(true)
        } else {
            // Failures surface as an exception carrying the response code.
            continuation.resumeWithException(CallApiException(response.code))
        }
    }
}
