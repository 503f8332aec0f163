package com.fendelix.lite.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.loading.Callbacks
import app.loading.Marker
import app.loading.Placeholder
import app.loading.ViewCallbacks

/**
 * context must not be null; a null context throws here.
 */
abstract class LoadingView @JvmOverloads constructor(context: Context?, set: AttributeSet? = null) :
    FrameLayout(context!!, set), Callbacks, Marker,
    Placeholder {

    private var loadingClickListener: ViewCallbacks? = null

    //主显示视图
    var mainView: View? = null

    /**
     * 设置按钮文本
     * @param text String
     * @param listener OnClickListener?
     */
    abstract fun setActionButton(text: String, listener: OnClickListener?)

    /**
     * 设置空布局图标
     * @param resId Int
     */
    abstract fun setEmptyImage(resId: Int)

    /**
     * 设置失败文本
     * @param text String
     */
    abstract fun setFailText(text: String)

    /**
     * 设置失败图标
     * @param resId Int
     */
    abstract fun setFailedImage(resId: Int)

    /**
     * 设置空布局主要文本
     * @param title String
     */
    abstract fun setMainEmptyTitle(title: String)

    /**
     * 设置空布局辅助文本
     * @param viceTitle String
     */
    abstract fun setViceEmptyTitle(viceTitle: String)

    /**
     * Passing null clears the listener, after which placeholder clicks are ignored.
     */
    fun setLoadingClickListener(listener: ViewCallbacks?) {
        loadingClickListener = listener
    }

    /**
     * 分发加载失败点击事件
     * @param v View
     */
    open fun dispatchReloadClick(v: View) {
        // Failure-layout clicks go to onAttach, while empty-layout clicks go to onDetach.
        loadingClickListener?.onAttach(v)
    }

    /**
     * 分发空布局点击事件
     * @param emptyView View
     */
    open fun dispatchEmptyClick(emptyView: View) {
        loadingClickListener?.onDetach(emptyView)
    }

}
