/*
 * Consumes a Throwable from the RxJava error path and ends the suspended Boolean coroutine with an
 * exception instead of a value, so the awaiting caller never receives false.
 */
package com.fendelix.lite.data.api

import com.fendelix.lite.data.model.call.CallApiException
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resumeWithException

/**
 * 错误处理回调类 - 处理API调用过程中的异常情况
 * 当发生异常时以失败状态恢复协程
 */
internal class AnswerMockRingErrorCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Consumer<Throwable> {
    /**
     * If the coroutine was already cancelled, the CancellableContinuation drops this resume.
     */
    override fun accept(error: Throwable) {
        handleError(error)
    }

    /**
     * 处理错误情况
     * 将异常封装为CallApiException并恢复协程为失败状态
     */
    fun handleError(e:Throwable){
        // Fixed code 99 replaces any code the cause might carry; only the message, possibly null,
        // is kept.
        continuation.resumeWithException(CallApiException(e.message, 99))
    }
}
