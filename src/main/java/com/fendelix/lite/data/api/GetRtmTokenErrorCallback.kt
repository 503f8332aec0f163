/*
 * Handles the RxJava error path of the token request by resuming the suspended coroutine with the
 * Throwable it receives. accept only delegates to onError, and this path produces neither an
 * RtmTokenModel nor null.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.RtmTokenModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以原异常恢复挂起的协程
 */
class GetRtmTokenErrorCallback<T>(
    private val continuation: Continuation<RtmTokenModel>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * The throwable is resumed as it is, so its own type and stack trace reach the awaiting
     * caller.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(t)
    }

}
