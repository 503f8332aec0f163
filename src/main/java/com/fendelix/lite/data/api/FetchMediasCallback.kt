/*
 * Extracts the MediaInfo list from a paged ApiResponse<ListItemData<MediaInfo>> and resumes a
 * suspended coroutine with it. accept forwards to handleResponse, which needs both a non-failed
 * reply from ApiResponseHandler and a non-null items list; in every other case it resumes with
 * null and does not throw. The total and page fields of ListItemData are dropped, so only the
 * items reach the caller.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.anchor.MediaInfo
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume

/**
 * 媒体列表回调类 - 处理包含MediaInfo列表的API响应
 * 可空类型，成功时返回媒体列表，失败时返回null
 */
internal class FetchMediasCallback(
    private val continuation: CancellableContinuation<List<MediaInfo>?>
) : Consumer<ApiResponse<ListItemData<MediaInfo>>> {
    override fun accept(response: ApiResponse<ListItemData<MediaInfo>>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<ListItemData<MediaInfo>>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // A null items list is folded into null like a failure, but an empty list still counts as
        // success and is returned unchanged.
        if (!isFailed && response.data?.items != null) {
            continuation.resume(response.data?.items)
        } else {
            continuation.resume(null)
        }
    }
}
