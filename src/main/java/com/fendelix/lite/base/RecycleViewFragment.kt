/*
 * Provides a base fragment for paged lists on a LoadMoreRecycleView, where subclasses supply row
 * binders and requestListData. The first page arrives through doRequest and handleSuccessResponse.
 * When createHeaderViewHolder returns a binder, doRequest fetches header data first; if that
 * succeeds, the header is bound and ListLoadingTask fetches page 1 separately while an
 * RVLoadingAdapter stands in. Later pages run in LoadMoreTask, started by scrolling or a footer
 * click, and are merged into mListData through DiffCallbackUtil. mPage, mMoreLoading and
 * mListLoading are shared by these paths, and the two flags stop a page request from starting
 * while another page or the list load is running.
 */
package com.fendelix.lite.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemBinder
import app.base.ItemViewBinder
import app.base.LoadMoreHandler
import app.base.ViewHolderMarker
import com.fendelix.lite.R
import com.fendelix.lite.base.loadmore.LoadMoreDefaultFooterView
import com.fendelix.lite.base.loadmore.LoadMoreRecycleView
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.util.async.CustomAsyncTask
import java.lang.ref.WeakReference
import com.fendelix.lite.base.loadmore.LoadMoreUIHandler
import util.ResourceUtils

/**
 * 翻页列表页面
 */
abstract class RecycleViewFragment<M : Any, P : ViewHolderMarker>
    : LoadingFragment<P>(), LoadMoreHandler {

    /**
     * Footer created in createLoadedView; it stays null when paging is disabled, so every footer
     * call is then skipped.
     */
    private var mLMHandler: LoadMoreUIHandler? = null
    /**
     * Set before a LoadMoreTask starts and cleared in onLoadMoreFinish; both load-more triggers
     * check it.
     */
    private var mMoreLoading = false
    /**
     * The same list object is handed to InnerAdapter, so direct changes to it must be followed by
     * a notify call.
     */
    private var mListData: MutableList<M> = ArrayList()
    private var mRecyclerView: LoadMoreRecycleView? = null
    /**
     * Next page number for doLoadMoreRequest: setListData resets it to 2 and each merged page adds
     * one, so after page 1 and two more pages it is 4.
     */
    private var mPage = 1
    private var mAdapter: AbstractAdapter<*>? = null
    /**
     * True while ListLoadingTask runs. It is set on the worker thread and cleared in
     * onPostExecute.
     */
    private var mListLoading = false
    private var mLoadingAdapter: RVLoadingAdapter? = null
    private var mVHHeader: ItemViewBinder<Any>? = null
    /**
     * Read in createLoadedView to build the footer and in setListData to re-enable paging.
     */
    private var mNeedLoadMore = true
    /**
     * Decides in handleSuccessResponse whether the response holds header data or page 1 of the
     * list.
     */
    private var mHasHeaderData: Boolean = false
    private var mHasHeader: Boolean = false
    private var mHeaderView: View? = null

    /**
     * Kept so that a new page request cancels the previous one and onDestroy can cancel it.
     */
    private var mLoadMoreTask: LoadMoreTask? = null
    // 单独处理head
    private var mListLoadingTask: ListLoadingTask? = null

    companion object {
        /**
         * Read only while mNeedLoadMore is still true, so this argument can turn paging off but
         * cannot turn it back on after setNeedLoadMore(false).
         */
        const val ARG_NEED_LOAD_MORE = "NEED_LOAD_MORE"
    }

    /**
     * Must run before createLoadedView to affect the footer; later calls only change what
     * setListData passes to setLoadMoreEnabled.
     */
    protected fun setNeedLoadMore(needLoadMore: Boolean) {
        this.mNeedLoadMore = needLoadMore
    }

    // 朴素的 getter 和 setter

    protected val recyclerView: RecyclerView?
        get() = mRecyclerView

    /**
     * Null until the first list data arrives or addToList creates the adapter.
     */
    protected val adapter: RecyclerView.Adapter<*>?
        get() = mAdapter

    protected val listSource: List<M>
        get() = mListData

    /**
     * 初始化的RecyclerView, 如果有更多的item的修改可以重写进行修改
     * @param recyclerView RecyclerView
     */
    protected open fun setupRecyclerview(recyclerView: RecyclerView) {
        // Runs before addHeaderView, so an override sets the layout manager before any adapter is
        // attached.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * 获取Item的数据, 如果服务器接口不一致可重写
     * @param o Any?
     * @return List<M>?
     */
    protected open fun getRespList(o: Any?, isRefresh: Boolean): List<M>? {
        // The cast to ListItemData<M> is unchecked, so the element type is not verified. Returning
        // null makes callers fall back to treating the data itself as an array or collection.
        return if (o is ListItemData<*>) {
            (o as? ListItemData<M>)?.items
        } else {
            null
        }
    }

    /**
     * 如果有需要显示多Item类型, 可以继承重写
     * @param position Int
     * @param o M?
     * @return Int
     */
    protected open fun getItemViewType(position: Int, o: M?): Int {
        // All rows share view type 0 unless this is overridden.
        return 0
    }

    /**
     * 此函数可重新自定义头部
     * @return ItemViewBinder<Any>?
     */
    protected open fun createHeaderViewHolder(): ItemViewBinder<Any>? {
        // Returning null leaves mHasHeader false, so doRequest goes straight to the list request.
        return null
    }

    // 主页面的数据
    /**
     * 该函数创建常规主页面的 ViewHolder, 自己创建或者类型处理请复写 createViewHolder
     * @param position Int
     * @return ItemViewBinder<*>?
     */
    protected abstract fun createViewHolder(position: Int): ItemViewBinder<*>?

    // 请求
    /**
     * 请求数据, 必须要在子线程
     * @param isRefresh true是刷新操作, false是翻页操作
     * @param offset 偏移量
     * @param page 页码
     * @return ApiResponse<*>
     */
    @WorkerThread
    protected abstract fun requestListData(isRefresh: Boolean, offset: Int, page: Int): ApiResponse<*>

    /**
     * 翻页需要请求的数据, 默认调用 requestLisData(false, mListData.size, mPage), 如果另外有需求重写
     * @return ApiResponse<*>
     */
    override fun doLoadMoreRequest(): ApiResponse<*> {
        // The offset is the current item count: with 20 items and mPage 2, this calls
        // requestListData(false, 20, 2).
        return requestListData(false, mListData.size, mPage)
    }

    override fun doRequest(): ApiResponse<*> {
        // With a header, the header is requested first and !isLoadedSuccess() is passed as its
        // refresh flag.
        if (mHasHeader) {
            val headerResp = requestHeaderData(!isLoadedSuccess())

            // Header data is used only when the response is non-null, successful and non-empty.
            // Otherwise page 1 is returned and mHasHeaderData is false, so it is bound as list
            // data.
            if (headerResp != null && headerResp.isSuccess && !headerResp.isEmpty) {
                mHasHeaderData = true
                return headerResp
            }
        }
        mHasHeaderData = false
        return requestListData(true, 0, 1)
    }

    /**
     * 请求头部数据, 必须要在子线程, 可重写
     * @return rapi response
     */
    @WorkerThread
    protected open fun requestHeaderData(isRefresh: Boolean) : ApiResponse<*>? = null

    /**
     * 根据位置查找列表项的 ViewHolder
     * @param position Int
     * @return ItemBinder<*>?
     */
    fun findViewHolderByPosition(position: Int): ItemBinder<*>? {
        val holder = mRecyclerView?.findViewHolderForAdapterPosition(position)
        // Returns null when no holder is attached at that position or the holder is not an
        // RWrapViewHolder.
        return if (holder is AbstractAdapter.RWrapViewHolder<*>) holder.viewHolder else null
    }

    fun addToList(o: M?) {
        if (o == null) {
            return
        }
        // With no adapter yet, a fresh list and InnerAdapter are created around the single item.
        if (mAdapter == null) {
            mListData = ArrayList()
            mListData.add(0, o)
            val innerAdapter = InnerAdapter(requireContext(), mListData)
            mAdapter = innerAdapter
            mRecyclerView?.setAdapter(innerAdapter)
            showMainView()
        } else {
            // Appended at the end, so the inserted index is size - 1.
            mListData.add(o)
            mAdapter?.notifyItemInserted(mListData.size - 1)
            showMainView()
        }
        showMainView()
    }

    protected fun addToListFirst(o: M?) {
        if (o == null) {
            return
        }
        // Same lazy adapter creation as addToList, but later items are inserted at index 0.
        if (mAdapter == null) {
            mListData = ArrayList()
            mListData.add(0, o)
            val innerAdapter = InnerAdapter(requireContext(), mListData)
            mAdapter = innerAdapter
            mRecyclerView?.setAdapter(innerAdapter)
            showMainView()
        } else {
            mListData.add(0, o)
            mAdapter?.notifyItemInserted(0)
            showMainView()
        }
    }

    fun insertToList(o: M?, position: Int) {
        // A position equal to the size appends, and larger positions are ignored. Without an
        // adapter, the item only sits in mListData until setListData adds the first page after it.
        if (o != null && position <= mListData.size) {
            mListData.add(position, o)
            mAdapter?.notifyItemInserted(position)
            showMainView()
        }
    }

    /**
     * Turns paging off. It is also called with null when isNeedLoadMore() returns false, without
     * any request.
     */
    override fun handleLoadMoreEmpty(response: ApiResponse<*>?) {
        mLMHandler?.onItemChecked(null, false)
        mRecyclerView?.setLoadMoreEnabled(false)
    }

    override fun handleLoadMoreFail(response: ApiResponse<*>) {
        // Passes the response code and message to the footer.
        mLMHandler?.onItemSelected(null, response.code, response.msg)
    }

    override fun handleLoadMoreResponse(response: ApiResponse<*>) {
        val responseData: Any? = response.data
        // Items are taken from getRespList, falling back to an array or a List. If none of these
        // match, the merged list equals the current one.
        val list: List<M>? = getRespList(responseData, false)

        val newDatas: MutableList<M> = ArrayList()
        newDatas.addAll(mListData)

        if (list != null) {
            newDatas.addAll(list)
        } else if (responseData!!.javaClass.isArray) {
            newDatas.addAll(responseData as Array<M>)
        } else if (responseData is List<*>) {
            newDatas.addAll(responseData as Collection<M>)
        }
        mAdapter?.let {
            // The diff utility receives the old list and the combined list of old and new items.
            DiffCallbackUtil.updateList(mListData, newDatas, it)
        }
        // Incremented even when the response yielded no items.
        mPage++
    }

    override fun onLoadMoreFinish(apiResponse: ApiResponse<*>) {
        // Once cleared, the next scroll or footer click can start another page.
        mMoreLoading = false
    }

    override fun handleSuccessResponse(response: ApiResponse<*>) {
        if (!mHasHeader || !mHasHeaderData) {
            setListData(response)
        } else {
            // Header data is bound at position 0 with view type 0, and then page 1 is fetched on
            // its own.
            mVHHeader?.bindViewData(0, response.data, 0)
            executeListTask()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests. Each task's onPostExecute also checks that the fragment is
        // still attached.
        mLoadMoreTask?.cancel(true)
        mListLoadingTask?.cancel(true)
    }

    /**
     * Inflates the main content view.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @return View
     */
    override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view: View = inflater.inflate(R.layout.layout_recylcer, container)
        mRecyclerView = view.findViewById<View>(R.id.recycler_view) as LoadMoreRecycleView
        // With no item animator, inserts and diff updates are applied without animation.
        mRecyclerView?.setItemAnimator(null)
        // 头部已经自带加载以及Loading View
        setShowMainAnimationDuration(0)

        val arg: Bundle? = arguments
        if (mNeedLoadMore && arg != null) {
            mNeedLoadMore = arg.getBoolean(ARG_NEED_LOAD_MORE, true)
        }

        if (mNeedLoadMore) {
            val lmHandler: LoadMoreDefaultFooterView = LoadMoreDefaultFooterView(requireContext())
            mRecyclerView?.setLoadMoreFooterView(lmHandler)
            lmHandler.setOnClickListener {
                // A page request starts only when none is running, the first load succeeded and no
                // ListLoadingTask is active.
                if (!mMoreLoading && isLoadedSuccess() && !mListLoading) {
                    mLMHandler?.onItemClick(null)

                    mMoreLoading = true
                    // Any earlier page task is cancelled before its reference is replaced.
                    mLoadMoreTask?.cancel(true)
                    mLoadMoreTask = LoadMoreTask(this)
                    mLoadMoreTask?.execute()
                }
            }
            mLMHandler = lmHandler

            mRecyclerView?.let {
                it.setOnLoadMoreListener {
                    if (!mMoreLoading && isLoadedSuccess() && !mListLoading) {
                        // When isNeedLoadMore() is false, paging is switched off instead of
                        // issuing a request.
                        if (!isNeedLoadMore()) {
                            handleLoadMoreEmpty(null)
                        } else {
                            mMoreLoading = true
                            mLoadMoreTask?.cancel(true)
                            mLoadMoreTask = LoadMoreTask(this)
                            mLoadMoreTask?.execute()
                        }
                    }
                }
            }
        } else {
            mRecyclerView?.setLoadMoreEnabled(false)
        }

        // setupRecyclerview runs first so the layout manager exists before addHeaderView may
        // install the loading adapter.
        mRecyclerView?.run {
            setupRecyclerview(this)
            this@RecycleViewFragment.addHeaderView(this)
        }

        return view
    }

    private fun addHeaderView(view: LoadMoreRecycleView) {
        val vhHeader: ItemViewBinder<Any>? = createHeaderViewHolder()
        vhHeader?.let {
            val lay: LayoutInflater = LayoutInflater.from(requireContext())
            // The header view is created, its views are looked up for position 0, and it is added
            // to the RecyclerView as a header.
            val headerView: View = it.createView(lay, view)
            // 进行初始化
            it.findViews(headerView, 0)
            // add mRecyclearview head
            view.addHeaderView(headerView)
            mHeaderView = headerView

            // recyclerview添加LoadingAdapter
            mLoadingAdapter = RVLoadingAdapter(requireContext(),
                    ResourceUtils.getDimensionPixelSize(R.dimen.layout_margin2))
            // Placeholder adapter shown under the header until setListData attaches InnerAdapter.
            view.setAdapter(mLoadingAdapter)
            // Makes doRequest ask for header data first. The main view is shown right away instead
            // of the initial loading view.
            mHasHeader = true
            setInitLoadingView(false)
            showMainView()
        }
        // Stays null when there is no header, so the header binding in handleSuccessResponse is
        // skipped.
        mVHHeader = vhHeader
    }

    /**
     * 是否需要翻页, 默认 true
     * @return Boolean
     */
    open fun isNeedLoadMore(): Boolean = true

    /**
     * Any earlier list task is cancelled, so only the latest page 1 result is applied.
     */
    private fun executeListTask() {
        // 取消上次的请求
        mListLoadingTask?.cancel(true)
        // 获取内容信息
        val task: ListLoadingTask = ListLoadingTask(this)
        mListLoadingTask = task
        task.execute()
    }

    private class ListLoadingTask(fragment: RecycleViewFragment<*, *>)
        : CustomAsyncTask<Void, Void, ApiResponse<*>?>() {

        /**
         * Held weakly so a pending task does not keep the fragment alive.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun doInBackground(vararg params: Void?): ApiResponse<*>? {
            // Returns null if the fragment is gone or has no context, and onPostExecute then does
            // nothing.
            val fragment = fragmentRef.get() ?: return null
            if (fragment.isDetached || fragment.context == null) {
                return null
            }
            fragment.mListLoading = true
            // A null result is replaced by a non-error response with no data.
            val response = fragment.requestListData(true, 0, 1)
                    ?: ApiResponse<Any>().apply {
                        this.data = null
                        this.isError = false
                    }
            return response
        }

        override fun onPostExecute(resp: ApiResponse<*>?) {
            val fragment = fragmentRef.get()
            if (fragment == null || fragment.isDetached || fragment.context == null || resp == null) {
                return
            }

            // Checked in this order: an error comes first, then an empty result, then success.
            if (resp.isError) {
                fragment.handleListLoadingFail(resp)
            } else if (resp.isEmpty) {
                fragment.handleListLoadingEmpty(resp)
            } else {
                fragment.handleListLoadingSuccess(resp)
            }
            fragment.mListLoading = false
        }
    }

    private fun handleListLoadingFail(response: ApiResponse<*>) {
        // 加载失败时点击LoadingView重新请求列表
        val recyclerAdapter = mRecyclerView?.getIAdapter()
        // Retry on click is wired only while the placeholder adapter is still attached.
        if (recyclerAdapter != null && recyclerAdapter is RVLoadingAdapter) {
            val loadingView = mLoadingAdapter?.loadingView
            loadingView?.setOnClickListener { _ ->
                executeListTask()
            }
        }
    }

    private fun handleListLoadingEmpty(response: ApiResponse<*>) {
        // An empty result still goes through setListData, which attaches the adapter and resets
        // paging.
        setListData(response)
    }

    private fun handleListLoadingSuccess(response: ApiResponse<*>) {
        // 删除Loading进行显示
        mLoadingAdapter = null
        setListData(response)
    }

    /**
     * 设置列表数据
     * @param response rapi response
     */
    private fun setListData(response: ApiResponse<*>?) {
        val newList = ArrayList<M>()
        val listData: Any? = response?.data
        // Extraction mirrors handleLoadMoreResponse, but this fallback accepts any Collection and
        // tolerates null data.
        val list: List<M>? = listData?.let { getRespList(it, true) }
        if (list != null) {
            newList.addAll(list)
        } else {
            if (listData?.javaClass?.isArray == true) {
                newList.addAll(listData as Array<M>)
            } else if (listData is Collection<*>) {
                newList.addAll(listData as Collection<M>)
            }
        }
        // The first load creates InnerAdapter around mListData. A later refresh diffs the new page
        // 1 against the current list and replaces its contents.
        if (mAdapter == null) {
            mListData.addAll(newList)
            mAdapter = InnerAdapter(requireContext(), mListData)
            mRecyclerView?.adapter = mAdapter
        } else {
            mAdapter?.let {
                DiffCallbackUtil.updateList(mListData, newList, it)
            }
        }
        mLMHandler?.onItemClick(null)
        // Re-enables paging after every list load, because handleLoadMoreEmpty may have turned it
        // off.
        mRecyclerView?.setLoadMoreEnabled(mNeedLoadMore)

        // Page 1 is now loaded, so the next request asks for page 2.
        mPage = 2
    }

    /**
     * recycleview的adapter是内部类
     * 需要直接访问外部类如下声明
     * @constructor
     * @param context Context
     * @param data List<M>
     */
    private inner class InnerAdapter(context: Context, data: MutableList<M>)
        : AbstractAdapter<M>(context, data) {

        override fun getItemViewType(position: Int, o: M): Int {
            // Both overrides delegate to the fragment, so subclasses control view types and
            // binders.
            return this@RecycleViewFragment.getItemViewType(position, o)
        }

        override fun createViewHolder(position: Int): ItemViewBinder<M> {
            // Unchecked cast: the binder returned by the subclass is assumed to accept M.
            return this@RecycleViewFragment.createViewHolder(position)
                    as ItemViewBinder<M>
        }
    }

    /**
     * 翻页请求任务
     * @constructor
     * @param fragment LoadMoreHandler
     */
    inner class LoadMoreTask(fragment: LoadMoreHandler)
        : CustomAsyncTask<Void, Void, ApiResponse<*>?>() {

        private val refFragment = WeakReference(fragment)

        override fun doInBackground(vararg params: Void?): ApiResponse<*>? {
            val fragment = refFragment.get()
            return if (fragment != null) {
                try {
                    // Exceptions become an error response, so onPostExecute routes them to
                    // handleLoadMoreFail.
                    fragment.doLoadMoreRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResponse<Any>().apply {
                        this.isError = true
                    }
                }
            } else {
                null
            }
        }

        override fun onPostExecute(resp: ApiResponse<*>?) {
            val handler = refFragment.get() ?: return
            // Cast to Fragment so that detachment and context can be checked before any UI work.
            val fragment = handler as Fragment

            if (fragment.isDetached || fragment.context == null) {
                return
            }

            // A null response is skipped. An empty non-error response goes to handleLoadMoreEmpty,
            // any other non-error response is merged, and errors, including empty ones, go to
            // handleLoadMoreFail.
            if (resp == null || (resp.isEmpty && !resp.isError)) {
                resp?.let {
                    handler.handleLoadMoreEmpty(resp)
                }
            } else if (!resp.isError) {
                handler.handleLoadMoreResponse(resp)
            } else {
                handler.handleLoadMoreFail(resp)
            }
            resp?.let {
                // Called only for a non-null response; this is where mMoreLoading is cleared.
                handler.onLoadMoreFinish(it)
            }
        }
    }
}
