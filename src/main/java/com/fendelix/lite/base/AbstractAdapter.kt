/*
 * Base RecyclerView adapter over a list that the caller owns and passes in. A subclass supplies an
 * ItemViewBinder for each view type. The binder creates its view and finds its child views once in
 * onCreateViewHolder, and is wrapped in RWrapViewHolder. In onBindViewHolder the wrapper passes
 * the item, its position and its view type back to the same binder. The view type defaults to 0
 * unless getItemViewType(position, m) is overridden.
 */
package com.fendelix.lite.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemBinder
import app.base.ItemViewBinder

abstract class AbstractAdapter<M : Any>(context: Context?, val listData: MutableList<M>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        val m = getItem(position)
        return getItemViewType(position, m!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val m = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns RWrapViewHolder instances.
        val wrapHolder = holder as RWrapViewHolder<M>
        wrapHolder.bindViewData(position, m, itemViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: ItemViewBinder<M> = createViewHolder(viewType)
        val onCreateView = viewHolder.createView(inflater, parent)
        viewHolder.findViews(onCreateView, viewType)
        return RWrapViewHolder(onCreateView, viewHolder)
    }

    protected abstract fun createViewHolder(viewType: Int): ItemViewBinder<M>

    fun getItem(position: Int): M {
        return listData[position]
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    protected open fun getItemViewType(position: Int, m: M): Int {
        return 0
    }

    /**
     * Adapts an ItemViewBinder to RecyclerView's ViewHolder, so binders do not have to extend
     * ViewHolder themselves.
     */
    class RWrapViewHolder<M : Any>(itemView: View, val viewHolder: ItemViewBinder<M>) :
        RecyclerView.ViewHolder(itemView), ItemBinder<M> {

        override fun bindViewData(position: Int, m: M, viewType: Int) {
            viewHolder.bindViewData(position, m, viewType)
        }

        override fun findViews(viewContainer: View, position: Int) {
            viewHolder.findViews(viewContainer, position)
        }
    }
}
