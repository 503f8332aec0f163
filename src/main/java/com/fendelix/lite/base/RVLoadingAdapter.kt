/*
 * Supplies a RecyclerView adapter with exactly one row, which holds a loading view built by
 * LoadingViews for the given style.
 */
package com.fendelix.lite.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingViews
import com.fendelix.lite.base.loading.LoadingView

class RVLoadingAdapter(context: Context, style: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val loadingView: LoadingView

    init {
        loadingView = LoadingViews.createLoadingView(context, style)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadingViewHolder()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind restarts the loading state with onStart, whatever the position.
        loadingView.onStart()
    }

    inner class LoadingViewHolder : RecyclerView.ViewHolder(loadingView)
}
