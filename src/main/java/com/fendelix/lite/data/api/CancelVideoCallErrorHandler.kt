package com.fendelix.lite.data.api

import q4.ufcad

// 取消视频通话请求的处理器 - 收到Throwable时取消订阅
internal class CancelVideoCallErrorHandler(
    private val disposable: ufcad
) : (Throwable?) -> Unit {
    /**
     * Runs dispose whatever the cause is, including a null one.
     */
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
