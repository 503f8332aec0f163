/*
 * Resumes a coroutine awaiting a nullable ChannelCountryItem list from one paged RxJava emission.
 * accept delegates to handleResponse, which returns the items only when ApiResponseHandler reports
 * no failure and the list has entries. The comparison with == true is needed because the safe-call
 * chain yields a Boolean?, and a null there must count as false. No exception is thrown on this
 * path.
 */
package com.fendelix.lite.data.api

import app.api.ApiResponseHandler
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.billing.ChannelCountryItem
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume

/**
 * 频道国家列表回调类 - 处理包含ChannelCountryItem列表的API响应
 * 可空类型，成功且列表非空时返回列表，否则返回null
 */
internal class FetchPayCountryListCallback(
    private val continuation: CancellableContinuation<List<ChannelCountryItem>?>
) : Consumer<ApiResponse<ListItemData<ChannelCountryItem>>> {
    /**
     * CancellableContinuation drops this resume if the awaiting coroutine was cancelled first.
     */
    override fun accept(response: ApiResponse<ListItemData<ChannelCountryItem>>) {
        handleResponse(response)
    }

    /**
     * 处理响应结果
     */
    fun handleResponse(response: ApiResponse<ListItemData<ChannelCountryItem>>) {
        val isFailed = ApiResponseHandler.handleError(response)
        // Stricter than the media list callback: an empty items list is also folded into null, so
        // callers see null for errors, missing data and zero countries alike.
        if (!isFailed && response.data?.items?.isNotEmpty() == true) {
            continuation.resume(response.data?.items)
        } else {
            continuation.resume(null)
        }
    }
}
