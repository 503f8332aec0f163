package com.fendelix.lite.data.api

import q4.ufcad

// 获取通话用户信息请求的处理器 - 收到Throwable时取消订阅
internal class FetchCallUserInfoErrorHandler(
    private val disposable: ufcad
) : (Throwable?) -> Unit {
    /**
     * The cause is never inspected; dispose runs on every call, null included.
     */
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
