/*
 * Handles the RxJava error path of the login request by resuming the suspended coroutine with the
 * Throwable it receives. accept only delegates to onError, so on this path the caller gets neither
 * a LoginUser nor null.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.user.LoginUser
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以原异常恢复挂起的协程
 */
class LoginWithPwdErrorCallback<T>(
    private val continuation: Continuation<LoginUser>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * The throwable is passed through unchanged, so callers must handle any exception type, not
     * just CallApiException.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(t)
    }

}
