package com.fendelix.lite.data.api

import q4.ufcad

// 创建视频通话请求的处理器 - 收到Throwable时取消订阅
internal class CreateVideoCallErrorHandler(
    private val disposable: ufcad
) : (Throwable?) -> Unit {
    /**
     * Cause is ignored; the subscription is disposed on every invocation, null included.
     */
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
