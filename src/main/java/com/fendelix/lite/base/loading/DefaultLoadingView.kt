/*
 * Switches a container among the main content view, a loading view, a reload (failure) view and an
 * empty view by toggling visibility, so only one shows at a time. The three state layouts sit in
 * ViewStubs that are bound once in init and inflated only on first use in onStart, onPause and
 * onFinish. Later calls reuse the same views. The reload and empty views send clicks to the base
 * class's dispatch methods, and their child views are cached in small holder classes. Each content
 * setter first switches to its state, so the holder exists before it is written.
 */
package com.fendelix.lite.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.fendelix.lite.R

class DefaultLoadingView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    LoadingView(context, set) {

    /**
     * Null until onPause first inflates the reload stub; reloadHolder is created at the same
     * moment.
     */
    private var reloadView: View? = null
    private var reloadHolder: ReloadViewHolder? = null

    /**
     * Null until onStart first inflates the loading stub.
     */
    private var loadingView: View? = null

    /**
     * Null until onFinish first inflates the empty stub; emptyHolder is created with it.
     */
    private var emptyView: View? = null

    private var emptyHolder: EmptyViewHolder? = null

    private lateinit var mVsEmpty: ViewStub

    private lateinit var mVsReload: ViewStub

    private lateinit var mVsLoading: ViewStub

    init {
        //创建完整布局视图
        LayoutInflater.from(context).inflate(R.layout.loading_view_layout, this)
        // The stubs come from the layout inflated into this view just above, so they can only be
        // looked up after that inflate.
        bindStubs(this)
    }

    private fun bindStubs(container: View) {
        //加载中占位布局对象
        mVsLoading = container.findViewById(R.id.vs_loading)
        //加载失败占位布局对象
        mVsReload = container.findViewById(R.id.vs_reload)
        //空布局占位布局对象
        mVsEmpty = container.findViewById(R.id.vs_empty)
    }

    /**
     * 设置按钮文本
     * @param text String
     * @param listener OnClickListener?
     */
    override fun setActionButton(text: String, listener: OnClickListener?) {
        // onFinish inflates the empty view if needed, so emptyHolder is non-null here. Passing a
        // null listener removes any earlier click listener from the button.
        this.onFinish() //完成加载
        emptyHolder?.button?.run {
            visibility = View.VISIBLE
            this.text = text
            setOnClickListener(listener)
        }
    }

    /**
     * 设置空布局图标
     * @param resId Int
     */
    override fun setEmptyImage(resId: Int) {
        this.onFinish()//完成加载
        emptyHolder?.image?.run { this.setImageResource(resId) }
    }

    /**
     * 设置失败文本
     * @param text String
     */
    override fun setFailText(text: String) {
        // onPause guarantees reloadHolder exists before the text is set.
        this.onPause()//暂停加载
        reloadHolder?.text?.run { this.text = text }
    }

    /**
     * 设置失败图标
     * @param resId Int
     */
    override fun setFailedImage(resId: Int) {
        this.onPause()//暂停加载
        reloadHolder?.image?.run { this.setImageResource(resId) }
    }

    /**
     * 设置空布局主要文本
     * @param title String
     */
    override fun setMainEmptyTitle(title: String) {
        this.onFinish()//完成加载
        emptyHolder?.mainTitle?.run { this.text = title }
    }

    /**
     * 设置空布局辅助文本
     * @param viceTitle String
     */
    override fun setViceEmptyTitle(viceTitle: String) {
        this.onFinish()//完成加载
        emptyHolder?.viceTitle?.run { this.text = viceTitle }
    }

    /**
     * 准备加载
     */
    override fun onPrepare() {
        // Shows the main view and hides the state views that were inflated. Stubs never inflated
        // are skipped by the null-safe calls.
        mainView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        reloadView?.visibility = View.GONE
    }

    /**
     * 开始加载
     */
    override fun onStart() {
        mainView?.visibility = View.GONE
        //加载中
        if (null == loadingView) {
            // A ViewStub can be inflated only once. The first call inflates it into the hierarchy
            // and later calls only change visibility.
            loadingView = mVsLoading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
        reloadView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    /**
     * 暂停加载
     */
    override fun onPause() {
        mainView?.visibility = View.GONE
        //加载失败
        if (null == reloadView) {
            //("占位符避免初始化")
            reloadView = mVsReload.inflate()
            //("避免初始化绑定监听")
            reloadView?.setOnClickListener { dispatchReloadClick(it) }
            //("使用占位布局创建ReloadViewHolder对象")
            reloadHolder = ReloadViewHolder(reloadView!!)
        } else {
            // On later failures the existing view is reused, so its click listener and holder stay
            // as they were.
            reloadView?.visibility = View.VISIBLE
        }
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    /**
     * 完成加载
     */
    override fun onFinish() {
        mainView?.visibility = View.GONE
        //空布局
        if (null == emptyView) {
            //占位符避免初始化
            emptyView = mVsEmpty.inflate()
            //避免初始化绑定监听
            emptyView?.setOnClickListener { dispatchEmptyClick(it) }
            //使用占位布局创建EmptyViewHolder对象
            emptyHolder = EmptyViewHolder(emptyView!!)
        } else {
            // On later calls the existing view is reused, so its click listener and holder are not
            // set again.
            emptyView?.visibility = View.VISIBLE
        }
        loadingView?.visibility = View.GONE
        reloadView?.visibility = View.GONE
    }

    /**
     * Caches the empty layout's children, found once when the empty view is first inflated.
     */
    private class EmptyViewHolder(itemView: View) {

        val image: ImageView = itemView.findViewById(R.id.iv_empty_image)

        //主要标题
        val mainTitle: TextView = itemView.findViewById(R.id.tv_empty_main)

        //次要标题
        val viceTitle: TextView = itemView.findViewById(R.id.tv_empty_vice)

        //操作按钮
        val button: TextView = itemView.findViewById(R.id.tv_reload_text)

    }

    /**
     * Caches the reload layout's image and text, found once when the reload view is first
     * inflated.
     */
    private class ReloadViewHolder(itemView: View) {

        val image: ImageView = itemView.findViewById(R.id.iv_reload_image)

        val text: TextView = itemView.findViewById(R.id.tv_reload_text)

    }

}
