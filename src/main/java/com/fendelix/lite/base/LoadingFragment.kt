/*
 * Provides a base fragment that wraps a subclass's content view in a loading view, optionally
 * inside a pull-to-refresh layout, and fetches its data with a background task. createContentView
 * builds the view tree. requestData handles a first load and shows the loading state. refreshData
 * and refreshDataWithoutLoading handle refreshes. Each of these cancels the previous RequestTask
 * and starts a new one. The task calls doRequest or doRefreshRequest off the main thread.
 * handleResponse then sorts the result into empty, success or failure: it calls the subclass hook
 * first and falls back to the default view switch when the hook returns false. The bits in
 * mLoadFlag are shared by all these paths; they block overlapping loads and record whether data
 * has loaded or failed.
 */
package com.fendelix.lite.base

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ViewHolderMarker
import app.loading.Marker
import app.loading.Placeholder
import app.loading.ViewCallbacks
import com.fendelix.lite.R
import com.fendelix.lite.base.loading.DefaultLoadingView
import com.fendelix.lite.base.loading.LoadingView
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.util.async.CustomAsyncTask
import java.lang.ref.WeakReference

abstract class LoadingFragment<P : ViewHolderMarker> : BaseFragment<P>() {
    protected var mLoadingView: LoadingView? = null
    protected var loadingLayout: View? = null
        private set
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The latest task; each new request cancels it and replaces it.
     */
    private var mRequestTask: RequestTask? = null
    /**
     * A bit set of FLAG_LOADING, FLAG_LOAD_FAIL and FLAG_LOADED, reset to 0 in onDetach so that a
     * reattached fragment loads again.
     */
    private var mLoadFlag = 0
    /**
     * When true, onUserVisible refreshes instead of starting a first load.
     */
    private var mOnUserVisibleToRefresh = false

    /**
     * 如果为true，内容将放入SwipeRefreshLayout中
     */
    var needRefresh = true
        protected set

    /**
     * 是否在页面走入时就加载数据
     */
    private var mLoadOnStart = false

    /**
     * 是否使用加载动画
     */
    private var mInitLoadingView = true

    /**
     * showMainView alpha anim duration in millisecond
     */
    private var mShowMainAnimationDuration = 100
    /**
     * Builds loadingView > (SwipeRefreshLayout >) loaded view and returns the loading view as the
     * fragment root, so the loading, empty and reload states are all shown by that one view.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mLoadingView = createLoadingView(requireContext())
        mLoadingView?.setLoadingClickListener(object : ViewCallbacks {
            // The loading view's onDetach callback shows the content and refreshes; onAttach
            // starts a first load, which runs only while isNeedLoad holds.
            override fun onDetach(view: View) {
                //刷新动画
                showMainView()
                refreshData()
            }

            override fun onAttach(view: View) {
                requestData()
            }
        })
        // Without arguments, refresh is always on; with arguments, a missing key keeps the current
        // needRefresh value.
        needRefresh = if (arguments != null) {
            arguments!!.getBoolean(ARG_NEED_REFRESH, needRefresh)
        } else {
            true
        }
        if (needRefresh) {
            swipeRefreshLayout = createRefreshLayout()
            mLoadingView?.addView(swipeRefreshLayout)
            val v = createLoadedView(inflater, null)
            if (v != null) {
                v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRefreshLayout?.addView(v)
            }
            // loadingLayout is what showMainView fades in, so it points at the refresh layout
            // rather than the inner content.
            loadingLayout = swipeRefreshLayout
        } else {
            val v = createLoadedView(inflater, null)
            if (v != null) {
                v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                mLoadingView?.addView(v)
            }
            // Null when createLoadedView returns null.
            loadingLayout = v
        }
        mLoadingView?.mainView = loadingLayout
        return mLoadingView
    }

    protected abstract fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View?
    private fun createRefreshLayout(): SwipeRefreshLayout {
        val swipeRefreshLayout = SwipeRefreshLayout(
                requireActivity())
        swipeRefreshLayout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRefreshLayout.setColorSchemeResources(R.color.common_primary_color)
        // A pull skips the 500 ms delay in refreshData because the spinner is already showing.
        swipeRefreshLayout.setOnRefreshListener { refreshDataWithoutLoading() }
        return swipeRefreshLayout
    }

    open fun createLoadingView(context: Context): LoadingView? {
        return DefaultLoadingView(context)
    }

    protected fun finishRefreshing(message: String?) {
        // Only stops the spinner; when refresh is off, swipeRefreshLayout is null and this does
        // nothing.
        if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling keeps a finished task from working on this fragment; handleResponse also
        // returns early once the fragment is detached.
        if (mRequestTask != null) {
            mRequestTask!!.cancel(true)
        }
        loadingLayout = null
        mLoadFlag = 0
    }

    override fun onStart() {
        super.onStart()
        // With arguments present, the value from setLoadOnStart only serves as the default for the
        // key; with no arguments, it is set to false.
        mLoadOnStart = if (arguments != null) {
            arguments!!.getBoolean(ARG_LOAD_ON_START, mLoadOnStart)
        } else {
            false
        }
        if (mLoadOnStart) {
            requestData()
        }
    }

    override fun onUserVisible() {
        // In refresh mode the content is shown at once while new data loads in the background; the
        // isNeedLoad check still applies.
        if (mOnUserVisibleToRefresh) {
            if (isNeedLoad) {
                showMainView()
                refreshData()
            }
        } else {
            requestData()
        }
    }

    fun refreshData() {
        // Skipped while a task runs: with mLoadFlag 1 or 3, the AND gives a non-zero result.
        if (mLoadFlag and FLAG_LOADING == 0) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout!!.isRefreshing = true
                // The delay lets the spinner show. refreshDataWithoutLoading checks FLAG_LOADING
                // again, so if a load starts within these 500 ms, this refresh is dropped.
                swipeRefreshLayout!!.postDelayed({ refreshDataWithoutLoading() }, 500)
            } else {
                refreshDataWithoutLoading()
            }
        }
    }

    fun refreshDataWithoutLoading() {
        if (mLoadFlag and FLAG_LOADING == 0) {
            // Set before the task starts, so repeated pulls or calls are ignored until
            // handleResponse clears the flag.
            addLoadFlag(FLAG_LOADING)
            if (mRequestTask != null) {
                mRequestTask!!.cancel(true)
            }
            mRequestTask = RequestTask(this, true)
            mRequestTask!!.execute()
        }
    }

    protected fun requestData() {
        // isNeedLoad: flags 0 or 2 give true, so a failed load can be retried; flag 1, or any
        // value containing 4, gives false, so a finished load is not repeated.
        if (isNeedLoad) {
            if (mInitLoadingView) showLoadingView()
            addLoadFlag(FLAG_LOADING)
            if (mRequestTask != null) {
                mRequestTask!!.cancel(true)
            }
            mRequestTask = RequestTask(this, false)
            mRequestTask!!.execute()
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    protected fun doRefreshRequest(): ApiResponse<*>? {
        return null
    }

    @Throws(Exception::class)
    @WorkerThread
    protected abstract fun doRequest(): ApiResponse<*>
    protected fun handleEmptyResponse(response: ApiResponse<*>?, loadingView: Marker?): Boolean {
        return false
    }

    /**
     * 子类重写返回true时，基类默认逻辑将不会被执行
     */
    protected open fun handleFailResponse(response: ApiResponse<*>?, loadingView: Placeholder?): Boolean {
        return false
    }

    protected open fun handleRefreshFailResponse(response: ApiResponse<*>?): Boolean {
        return false
    }

    protected fun handleRefreshEmptyResponse(): Boolean {
        return false
    }

    protected abstract fun handleSuccessResponse(response: ApiResponse<*>)
    open fun preHandleSuccessResponse(response: ApiResponse<*>) {}
    protected open fun onPreRequest() {}
    protected open fun onPreRefreshRequest() {}
    /**
     * True once an empty or successful response has been handled; a failure alone leaves it false.
     */
    protected open fun isLoadedSuccess(): Boolean =
        mLoadFlag and FLAG_LOADED != 0

    /**
     * load data
     */
    private val isNeedLoad: Boolean
        get() = (mLoadFlag and (FLAG_LOADING or FLAG_LOAD_FAIL) == 0
                || mLoadFlag and FLAG_LOAD_FAIL != 0) && mLoadFlag and FLAG_LOADED == 0

    protected fun setInitLoadingView(initLoadingView: Boolean) {
        mInitLoadingView = initLoadingView
    }

    fun setLoadOnStart(loadOnStart: Boolean) {
        mLoadOnStart = loadOnStart
    }

    protected fun setOnUserVisibleRefresh(onUserVisibleRefresh: Boolean) {
        mOnUserVisibleToRefresh = onUserVisibleRefresh
    }

    protected fun setShowMainAnimationDuration(showMainAnimationDuration: Int) {
        mShowMainAnimationDuration = showMainAnimationDuration
    }

    private fun addLoadFlag(loadFlag: Int) {
        checkValidFlag(loadFlag)
        // OR keeps the existing bits: adding 4 to 2 gives 6.
        mLoadFlag = mLoadFlag or loadFlag
    }

    private fun removeLoadFlag(loadFlag: Int) {
        checkValidFlag(loadFlag)
        // Clears only this bit: removing FLAG_LOADING from 5 gives 4.
        mLoadFlag = mLoadFlag and loadFlag.inv()
    }

    private fun checkValidFlag(loadFlag: Int) {
        // Accepts only a single flag; a combined value such as 3 throws.
        when (loadFlag) {
            FLAG_LOADING, FLAG_LOAD_FAIL, FLAG_LOADED -> return
        }
        throw IllegalArgumentException("invaid load flag")
    }

    /**
     * Each show method maps to one LoadingView state: loading is onStart, empty is onFinish,
     * reload is onPause and main is onPrepare.
     */
    open fun showLoadingView() {
        if (mLoadingView != null) {
            //refresh data should not show LoadingView
            mLoadingView!!.onStart()
        }
    }

    open fun showEmptyView() {
        if (mLoadingView != null) {
            mLoadingView!!.onFinish()
        }
    }

    open fun showReloadView() {
        if (mLoadingView != null) {
            mLoadingView!!.onPause()
        }
    }

    open fun showMainView() {
        if (mLoadingView != null) mLoadingView!!.onPrepare()
        if (mInitLoadingView) {
            // Fades the content in from transparent over mShowMainAnimationDuration ms (100 by
            // default); with mInitLoadingView false, the content appears without animation.
            val animator = ObjectAnimator.ofFloat(loadingLayout, "alpha", 0f, 1f)
            animator.duration = mShowMainAnimationDuration.toLong()
            animator.start()
        }
    }

    /**
     * refresh failed
     *
     * @param response
     */
    private fun defaultHandleRefreshFailResponse(response: ApiResponse<*>?) {}

    /**
     * load failed
     */
    private fun defaultHandleFailResponse() {
        showReloadView()
    }

    private fun defaultHandleRefreshEmptyResponse() {
        showEmptyView()
    }

    private fun defaultHandleEmptyResponse() {
        showEmptyView()
    }

    /**
     * Holds the fragment through a WeakReference, so every step checks for null and skips its work
     * once the fragment is gone.
     */
    private class RequestTask(fragment: LoadingFragment<*>, private val isRefresh: Boolean) : CustomAsyncTask<Void?, Void?, ApiResponse<*>?>() {
        private val fragmentRef: WeakReference<LoadingFragment<*>>
        override fun onPreExecute() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                if (isRefresh) {
                    fragment.onPreRefreshRequest()
                } else {
                    fragment.onPreRequest()
                }
            }
        }

        override fun doInBackground(vararg params: Void?): ApiResponse<*>? {
            val fragment = fragmentRef.get()
            var response: ApiResponse<*>? = null
            if (fragment != null) {
                try {
                    if (isRefresh) {
                        // The base doRefreshRequest always returns null, so a refresh falls back
                        // to doRequest unless a subclass supplies its own.
                        response = fragment.doRefreshRequest()
                        // 刷新，如果子类没有实现对应的刷新，则调用正常的更新
                        if (response == null) {
                            response = fragment.doRequest()
                        }
                    } else {
                        response = fragment.doRequest()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    response = ApiResponse<Any>()
                    response.setMsg("Network error!")
                    response.setError(true)
                }
            }
            return response
        }

        override fun onPostExecute(response: ApiResponse<*>?) {
            handleResponse(response)
        }

        private fun handleResponse(response: ApiResponse<*>?) {
            val fragment = fragmentRef.get()
            // Stops here if the fragment is gone, detached or has no context; its flags are left
            // as they were.
            if (fragment == null || fragment.isDetached || fragment.context == null) {
                return
            }
            // FLAG_LOADING is cleared before the hooks run, so a hook may start another request.
            fragment.removeLoadFlag(FLAG_LOADING)
            // A null response or an empty non-error one counts as "no data" and still sets
            // FLAG_LOADED. If isRefresh is true and handleRefreshEmptyResponse returns true,
            // control still reaches the handleEmptyResponse check.
            if (response == null || (!response.isError && response.isEmpty())) {
                //没有数据
                fragment.finishRefreshing(fragment.getString(R.string.refresh_loaded))
                //刷新，非子类自己主动处理时，进行默认处理
                if (isRefresh && !fragment.handleRefreshEmptyResponse()) {
                    fragment.defaultHandleRefreshEmptyResponse()
                } else if (!fragment.handleEmptyResponse(response, fragment.mLoadingView)) {
                    fragment.defaultHandleEmptyResponse()
                }
                fragment.addLoadFlag(FLAG_LOADED)
            } else if (!response.isError) {
                //load successfully
                fragment.showMainView()
                // FLAG_LOADED is set before the subclass hooks run, so isNeedLoad is already false
                // inside them; preHandleSuccessResponse always runs before handleSuccessResponse.
                fragment.addLoadFlag(FLAG_LOADED)
                fragment.finishRefreshing(fragment.getString(R.string.refresh_loaded))
                fragment.preHandleSuccessResponse(response)
                fragment.handleSuccessResponse(response)
            } else {
                //load failed
                fragment.addLoadFlag(FLAG_LOAD_FAIL)
                // FLAG_LOAD_FAIL is not cleared here, which lets a later requestData retry. A
                // failed refresh leaves the current content in place, because its default handler
                // does nothing.
                fragment.finishRefreshing(fragment.getString(R.string.refresh_error))
                if (isRefresh) {
                    if (!fragment.handleRefreshFailResponse(response)) fragment.defaultHandleRefreshFailResponse(response)
                } else if (!fragment.handleFailResponse(response, fragment.mLoadingView)) {
                    fragment.defaultHandleFailResponse()
                }
            }
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }

    companion object {
        /**
         * Each flag is a separate bit, so the three can be combined in mLoadFlag.
         */
        const val FLAG_LOADING = 1
        const val FLAG_LOAD_FAIL = 2
        const val FLAG_LOADED = 4

        /**
         * 外部设置的额外参数
         */
        const val ARG_NEED_REFRESH = "arg_need_refresh"
        /**
         * Keys read from the fragment arguments: ARG_NEED_REFRESH in createContentView and
         * ARG_LOAD_ON_START in onStart.
         */
        const val ARG_LOAD_ON_START = "arg_load_on_start"
    }
}
