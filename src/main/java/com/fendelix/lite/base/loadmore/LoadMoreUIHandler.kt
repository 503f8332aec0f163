/*
 * Declares the three callbacks a load-more footer receives; each one may receive a null view.
 */
package com.fendelix.lite.base.loadmore

import android.view.View

/**
 * Load-more footer states: idle (selected), loading (click), no more data (unchecked).
 */
interface LoadMoreUIHandler {
    fun onItemClick(itemView: View?)

    fun onItemChecked(itemView: View?, isChecked: Boolean)

    fun onItemSelected(itemView: View?, position: Int, label: String?)
}
