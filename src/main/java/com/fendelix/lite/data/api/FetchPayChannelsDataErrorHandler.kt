/*
 * Adapts one request's Disposable into an error callback that ends the subscription.
 */
package com.fendelix.lite.data.api

import io.reactivex.rxjava3.disposables.Disposable

// 获取支付渠道数据的错误处理器 - 收到Throwable时取消订阅
internal class FetchPayChannelsDataErrorHandler(
    private val disposable: Disposable
) : (Throwable?) -> Unit {
    /**
     * The cause is never read, so a null cause also disposes.
     */
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
