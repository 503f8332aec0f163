/*
 * Extends RecyclerView so that any adapter set on it is wrapped with a header slot at position 0
 * and a load-more footer after the last item. Scrolling to the end then calls a ConfirmListener.
 * setAdapter builds an RVWrapperAdapter around the caller's adapter and the two container views,
 * and registers an observer on it. Every data change re-enables loading and, 200 ms later, hides
 * the footer when all rows already fit on screen. The scroll listener only calls onConfirm while
 * mLoadMoreEnabled is true, so that flag and the footer's visibility are kept in step.
 */
package com.fendelix.lite.base.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lite.R
import com.fendelix.lite.base.RVLoadingAdapter
import app.chat2.Logger
import app.ui.ConfirmListener

class LoadMoreRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "LoadMoreRecycleReview"
    }

    /**
     * Both containers are handed to the wrapper adapter, which shows them as its first and last
     * rows. Header and footer views are added into these containers, never into the adapter.
     */
    private var mLoadMoreFooterContainer: FrameLayout? = null
    private var mHeaderViewContainer: LinearLayout? = null
    private var mLoadMoreFooterView: View? = null

    /**
     * Gate checked by the scroll listener. It is set by setLoadMoreEnabled and cleared by
     * hideLoadMoreFooterView.
     */
    private var mLoadMoreEnabled: Boolean = false
    private var mOnLoadMoreListener: ConfirmListener? = null
    private var mWrapAdapter: RVWrapperAdapter? = null

    /**
     * Forwards an end-of-list event only when a listener is set and loading is enabled.
     */
    private val mOnLoadMoreScrollListener: OnLoadMoreScrollListener = object : OnLoadMoreScrollListener() {
        override fun onLoadMore(recyclerView: RecyclerView) {
            if (mOnLoadMoreListener != null) {
                if (mLoadMoreEnabled) {
                    mOnLoadMoreListener?.onConfirm()
                }
            }
        }
    }

    /**
     * Registered on the wrapper, so it sees the caller's changes after they have been shifted past
     * the header. Each change re-enables loading, because new data may mean more pages, then
     * schedules the footer check again.
     */
    private val mAdapterDataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            setLoadMoreEnabled(true)
            checkIfNeedHideFooter()
        }
    }

    init {
        // Attribute index 0 is the enabled flag (default true) and index 1 a footer layout
        // (default -1, meaning none). The array is recycled even if reading it throws.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadMoreRecycleView,
            defStyleAttr,
            0
        )
        var loadMoreEnabled = true
        var layoutId = -1
        try {
            loadMoreEnabled = a.getBoolean(0, true)
            layoutId = a.getResourceId(1, -1)
        } finally {
            a.recycle()
        }
        setLoadMoreEnabled(loadMoreEnabled)
        if (layoutId != -1) {
            setLoadMoreFooterView(layoutId)
        }
        // Created here so it exists before setAdapter passes it to the wrapper. The footer
        // container is created lazily by setAdapter or setLoadMoreFooterView.
        ensureHeaderViewContainer()
    }

    private fun ensureHeaderViewContainer() {
        if (mHeaderViewContainer == null) {
            mHeaderViewContainer = LinearLayout(context)
            mHeaderViewContainer!!.orientation = LinearLayout.VERTICAL
            mHeaderViewContainer!!.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // A one-pixel minimum keeps the slot from measuring to zero height while it holds no
            // views.
            mHeaderViewContainer!!.minimumHeight = 1
        }
    }

    private fun ensureLoadMoreFooterContainer() {
        if (mLoadMoreFooterContainer == null) {
            mLoadMoreFooterContainer = FrameLayout(context)
            mLoadMoreFooterContainer!!.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            mLoadMoreFooterContainer!!.minimumHeight = 1
        }
    }

    private fun hideLoadMoreFooterView() {
        mLoadMoreFooterContainer?.visibility = View.INVISIBLE
        // Also stops load-more events. The scroll listener stays registered, but its check of the
        // flag fails.
        mLoadMoreEnabled = false
    }

    private fun showLoadMoreFooterView() {
        mLoadMoreFooterContainer?.visibility = View.VISIBLE
    }

    fun addHeaderView(header: View?) {
        ensureHeaderViewContainer()
        mHeaderViewContainer?.addView(header)
        // Position 0 is always the header row in the wrapper, so notifying it makes the list lay
        // that row out again with its new content.
        adapter?.notifyItemChanged(0)
    }

    /**
     * Returns the caller's adapter from inside the wrapper. Throws if the current adapter is not
     * an RVWrapperAdapter, including when no adapter is set.
     */
    fun getIAdapter(): Adapter<*> {
        return (adapter as RVWrapperAdapter).adapter
    }

    fun removeHeaderView() {
        mHeaderViewContainer?.removeAllViews()
        adapter?.notifyItemChanged(0)
    }

    /**
     * A null adapter leaves no wrapper and empties the list. The footer container must exist
     * before the wrapper is built, because the wrapper keeps the reference it is given.
     */
    override fun setAdapter(adapter: Adapter<ViewHolder>?) {
        ensureLoadMoreFooterContainer()
        mWrapAdapter =
            if (adapter != null) RVWrapperAdapter(
                adapter,
                mLoadMoreFooterContainer,
                mHeaderViewContainer
            ) else null
        mWrapAdapter?.registerAdapterDataObserver(mAdapterDataObserver)
        super.setAdapter(mWrapAdapter)
        checkIfNeedHideFooter()
    }

    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        mLoadMoreEnabled = loadMoreEnabled
        if (loadMoreEnabled) {
            // Removing before adding keeps repeated calls from registering the listener twice.
            removeOnScrollListener(mOnLoadMoreScrollListener)
            addOnScrollListener(mOnLoadMoreScrollListener)
        } else {
            removeOnScrollListener(mOnLoadMoreScrollListener)
        }
    }

    fun setLoadMoreFooterView(@LayoutRes layoutId: Int) {
        ensureLoadMoreFooterContainer()
        val loadMoreFooterView =
            LayoutInflater.from(context).inflate(layoutId, mLoadMoreFooterContainer, false)
        if (loadMoreFooterView != null) {
            setLoadMoreFooterView(loadMoreFooterView)
        }
    }

    /**
     * If a footer is already set, the container is hidden and loading is disabled, even when the
     * same view is passed again. A different view replaces the old one inside the same container,
     * so the wrapper shows the new footer without being rebuilt.
     */
    fun setLoadMoreFooterView(loadMoreFooterView: View) {
        if (mLoadMoreFooterView != null) {
            hideLoadMoreFooterView()
        }
        if (mLoadMoreFooterView != loadMoreFooterView) {
            mLoadMoreFooterView?.let { mLoadMoreFooterContainer?.removeView(it) }
            mLoadMoreFooterView = loadMoreFooterView
            ensureLoadMoreFooterContainer()
            mLoadMoreFooterContainer?.addView(loadMoreFooterView)
        }
    }

    private fun checkIfNeedHideFooter() {
        // Runs after 200 ms so that layout has settled first. childCount counts attached rows and
        // itemCount includes the header and footer, so equal counts mean everything fits on
        // screen. For example, 3 items give an itemCount of 5, and 5 attached children hide the
        // footer. An RVLoadingAdapter keeps the footer shown regardless.
        postDelayed({
            val visibleItemCount = childCount
            val totalItemCount = layoutManager?.itemCount
            Logger.log(
                TAG,
                "totalItemCount: $totalItemCount  visibleItemCount: $visibleItemCount"
            )
            if (totalItemCount != null
                && visibleItemCount == totalItemCount
                && !(mWrapAdapter?.adapter is RVLoadingAdapter)
            ) {
                hideLoadMoreFooterView()
            } else {
                showLoadMoreFooterView()
            }
        }, 200)
    }

    /**
     * Adds one so callers can pass positions in their own adapter. Their position 0 maps to
     * wrapper row 1, just past the header.
     */
    override fun findViewHolderForAdapterPosition(position: Int): ViewHolder? {
        return super.findViewHolderForAdapterPosition(position + 1)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: ConfirmListener?) {
        mOnLoadMoreListener = onLoadMoreListener
    }
}
