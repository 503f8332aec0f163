/*
 * Adapts one request's Disposable into an error callback that ends the subscription.
 */
package com.fendelix.lite.data.api

import io.reactivex.rxjava3.disposables.Disposable

// 挂断模拟响铃请求的处理器 - 收到Throwable时取消订阅
internal class HangupMockRingErrorHandler(
    private val disposable: Disposable
) : (Throwable?) -> Unit {
    /**
     * The cause is never read, so null also disposes.
     */
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
