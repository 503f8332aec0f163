/*
 * Shows a caller's adapter with one extra row before its items and one after them. Position 0 is
 * the header container, positions 1 to n are the caller's items, and position n+1 is the load-more
 * footer container. Positions are shifted by one in both directions, and mObserver re-sends the
 * inner adapter's change notifications with the same shift. In staggered grids, the extra rows and
 * loading rows span the full width.
 */
package com.fendelix.lite.base.loadmore

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fendelix.lite.base.RVLoadingAdapter

class RVWrapperAdapter(
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val mLoadMoreFooterContainer: FrameLayout?,
    private val mHeaderContainer: LinearLayout?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Reserved view types for the two extra rows. The inner adapter must not return either
         * value, or its rows would be treated as header or footer.
         */
        private const val LOAD_MORE_FOOTER = Int.MAX_VALUE
        private const val HEADER = -Int.MAX_VALUE
        private const val TAG = "RVWrapperAdapter"
    }

    lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Adds one to every inner position so the header stays at 0. For example, an insert at inner
     * position 2 becomes an insert at wrapper position 3.
     */
    private val mObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart + 1, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload)
        }

        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart + 1, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyItemMoved(fromPosition + 1, toPosition + 1)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart + 1, itemCount)
        }
    }

    init {
        setWrapAdapter(adapter)
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 inner items, position 4 is the footer and 0 is the header, while 1 to 3 map to
        // inner positions 0 to 2.
        return if (position == adapter.itemCount + 1) {
            LOAD_MORE_FOOTER
        } else if (position == 0) {
            HEADER
        } else {
            adapter.getItemViewType(position - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows are never bound; they show whatever their container holds.
        if (position != 0 && position != adapter.itemCount + 1) {
            adapter.onBindViewHolder(holder, position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            // Each holder wraps the same container view instance. A null container throws here.
            HeaderContainerViewHolder(mHeaderContainer)
        } else if (viewType == LOAD_MORE_FOOTER) {
            LoadMoreFooterContainerViewHolder(
                mLoadMoreFooterContainer
            )
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Full span keeps header, footer and loading rows from being placed in a single
            // column.
            lp.isFullSpan =
                isFooter(holder.itemViewType) || isHeader(holder.itemViewType) || holder is RVLoadingAdapter.LoadingViewHolder
        }
    }

    /**
     * Registers mObserver so the inner adapter's notifications reach this adapter's own observers.
     */
    fun setWrapAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        this.adapter = adapter
        this.adapter.registerAdapterDataObserver(mObserver)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Two extra rows, so an empty inner adapter still yields a header and a footer.
        return adapter.itemCount + 2
    }

    class LoadMoreFooterContainerViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
    class HeaderContainerViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    fun isFooter(viewType: Int): Boolean {
        return viewType == LOAD_MORE_FOOTER
    }

    fun isHeader(viewType: Int): Boolean {
        return viewType == HEADER
    }
}
