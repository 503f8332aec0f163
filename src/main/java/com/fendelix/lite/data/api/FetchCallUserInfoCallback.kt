/*
 * Maps one RxJava ApiResponse<AnchorInfo> to a nullable AnchorInfo for a suspended coroutine and
 * never to an exception. accept forwards to handleResponse, which resumes with the data only when
 * ApiResponseHandler reports no failure and data is present; every other case resumes with null.
 * Stream errors take the separate FetchCallUserInfoErrorCallback path, which does throw.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.anchor.AnchorInfo
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume

/**
 * 主播信息回调类 - 处理包含AnchorInfo对象的API响应
 * 可空类型，成功时返回主播信息，失败时返回null
 */
internal class FetchCallUserInfoCallback(
    private val continuation: CancellableContinuation<AnchorInfo?>
) : Consumer<ApiResponse<AnchorInfo>> {
    override fun accept(response: ApiResponse<AnchorInfo>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<AnchorInfo>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // Missing data on a non-failed response resumes with null, the same value used for errors,
        // so callers cannot distinguish the two.
        if (!isFailed && response.data != null) {
            continuation.resume(response.data)
        } else {
            continuation.resume(null)
        }
    }
}
