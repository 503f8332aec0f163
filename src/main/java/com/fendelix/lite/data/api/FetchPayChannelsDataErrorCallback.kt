/*
 * Forwards a Throwable from the RxJava error path to the coroutine awaiting pay channels; accept
 * delegates to onError. Together with FetchPayChannelsDataCallback, the caller ends up with a
 * list, null, or this thrown exception.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.billing.pre.PayChannelItem
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 接口出错时，以原异常恢复挂起的协程
 */
class FetchPayChannelsDataErrorCallback<T>(
    private val continuation: Continuation<List<PayChannelItem>>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * No wrapping happens here, unlike the call callbacks; the caller receives the exact throwable
     * that was raised.
     */
    fun onError(t: Throwable) {
        continuation.resumeWithException(t)
    }

}
