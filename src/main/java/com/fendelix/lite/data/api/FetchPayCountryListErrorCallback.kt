/*
 * Completes the country-list coroutine exceptionally when the RxJava stream emits a Throwable;
 * accept delegates to onError. Failures reported inside a response become null in
 * FetchPayCountryListCallback, so only stream errors throw.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.billing.ChannelCountryItem
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以原异常恢复挂起的协程
 */
class FetchPayCountryListErrorCallback<T>(
    private val continuation: Continuation<List<ChannelCountryItem>>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * The exception goes back into the coroutine unchanged, keeping its original type and cause.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(t)
    }

}
