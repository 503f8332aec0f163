package app.ui

import android.view.View

/**
 * 列表项点击事件的监听
 */
interface ItemListener {

    /**
     * ITEM 被点击
     */
    fun onItemClick(view: View)

    /**
     * ITEM 选中状态被切换
     */
    fun onItemChecked(view: View, checked: Boolean)

    /**
     * ITEM 选中点击的点击回调
     */
    fun onItemSelected(view: View, position: Int, value: String)
}
