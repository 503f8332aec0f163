/*
 * Adds view creation to ItemBinder, so one object can inflate, find and bind item views.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * VIEW创建接口
 */
interface ItemViewBinder<M : Any> : ItemBinder<M> {
    fun createView(inflater: LayoutInflater, parent: ViewGroup): View
}
