package app.base

import com.fendelix.lite.data.ApiResponse

/**
 * 加载更多接口
 */
interface LoadMoreHandler {

    /**
     * 请求加载更多数据
     */
    @Throws(Exception::class)
    fun doLoadMoreRequest(): ApiResponse<*>

    /**
     * 处理加载更多的数据返回
     */
    fun handleLoadMoreResponse(response: ApiResponse<*>)

    /**
     * 处理加载更多的空数据
     */
    fun handleLoadMoreEmpty(response: ApiResponse<*>?)

    /**
     * 处理加载更多的错误数据
     */
    fun handleLoadMoreFail(response: ApiResponse<*>)

    /**
     * 加载更多完成后的回调
     */
    fun onLoadMoreFinish(response: ApiResponse<*>)

}
