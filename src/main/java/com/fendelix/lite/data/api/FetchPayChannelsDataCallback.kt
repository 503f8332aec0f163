/*
 * Resumes a coroutine awaiting a nullable PayChannelItem list from one RxJava emission of a paged
 * reply. accept delegates to onResponse, where the || short-circuits: once
 * ApiResponseHandler.handleError reports failure, the items are not examined at all. The paging
 * fields total and page are discarded.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.billing.pre.PayChannelItem
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 根据接口响应恢复挂起的协程，出错或列表为空时返回 null
 */
class FetchPayChannelsDataCallback<T>(
    private val continuation: Continuation<List<PayChannelItem>?>
) : Consumer<ApiResponse<ListItemData<PayChannelItem>>> {

    /**
     * A continuation resumes only once, so one instance should receive a single response.
     */
    override fun accept(response: ApiResponse<ListItemData<PayChannelItem>>) {
        onResponse(response)
    }

    fun onResponse(response: ApiResponse<ListItemData<PayChannelItem>>) {
        // isNullOrEmpty treats null data, null items and an empty list alike. The caller therefore
        // gets null both for errors and for items = [], and a list only when it is non-empty.
        if (ApiResponseHandler.handleError(response) || response.data?.items.isNullOrEmpty()) {
            continuation.resume(null)
        } else {
            continuation.resume(response.data?.items)
        }

    }

}
