/*
 * Computes a RecyclerView diff between two lists and applies it. updateList runs DiffUtil with
 * this callback, copies the new items into the old list in place, then dispatches the changes to
 * the adapter.
 */
package com.fendelix.lite.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DiffCallbackUtil private constructor(private val mOldItems: List<*>?, private val mNewItems: List<*>?) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldItems!![oldItemPosition] == mNewItems!![newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Elvis binds tighter than ==, so a null item counts as hash 0; contents are judged equal
        // only by equal hash codes.
        return mOldItems!![oldItemPosition]?.hashCode() ?: 0 == mNewItems!![newItemPosition]?.hashCode() ?: 0
    }

    override fun getOldListSize(): Int {
        return mOldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return mNewItems?.size ?: 0
    }

    companion object {

        @JvmStatic
        fun <E> create(oldArrayList: MutableList<E>, newArrayList: List<E>, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            updateList(oldArrayList, newArrayList, adapter)
        }

        fun <E> updateList(oldList: MutableList<E>, newList: List<E>, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            // The diff must be computed before clearing, since the callback reads the same oldList
            // object; clearing first would report an old size of 0.
            val diffResult = DiffUtil.calculateDiff(DiffCallbackUtil(oldList, newList))
            oldList.clear()
            oldList.addAll(newList)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
