package app.base

import android.view.View

/**
 * 绑定数据的接口(这里需要注意的是泛型M : Any 导致了M是不允许为null的)
 */
interface ItemBinder<M : Any> {
    /**
     * 找到ITEM VIEW的控件
     */
    fun findViews(view: View, viewType: Int)

    /**
     * 绑定数据
     */
    fun bindViewData(position: Int, item: M, viewType: Int)
}
