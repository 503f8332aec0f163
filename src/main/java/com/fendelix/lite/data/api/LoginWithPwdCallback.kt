/*
 * Turns one RxJava ApiResponse<LoginUser> into a nullable LoginUser for a suspended coroutine.
 * accept forwards to handleResponse, which consults ApiResponseHandler and checks the data before
 * resuming once. No exception is raised on this path; errors thrown by the stream reach the
 * coroutine through LoginWithPwdErrorCallback.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.user.LoginUser
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume

/**
 * 登录用户信息回调类 - 处理包含LoginUser对象的API响应
 * 可空类型，成功时返回用户信息，失败时返回null
 */
internal class LoginWithPwdCallback(
    private val continuation: CancellableContinuation<LoginUser?>
) : Consumer<ApiResponse<LoginUser>> {
    /**
     * A cancelled CancellableContinuation ignores this resume.
     */
    override fun accept(response: ApiResponse<LoginUser>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<LoginUser>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // Null data is treated like a failure, so callers get null both on error and on an empty
        // success and cannot tell them apart.
        if (!isFailed && response.data != null) {
            continuation.resume(response.data)
        } else {
            continuation.resume(null)
        }
    }
}
