/*
 * Provides a base fragment that builds its view from optional parts, sends UI messages through a
 * weakly held handler and reports user visibility. onCreateView wraps content, title, foot and
 * float views in one RelativeLayout whose rules depend on which parts subclasses supply. onAttach
 * creates the handler and presenter and onDetach clears both, so the send methods do nothing
 * outside attachment. Visibility changes from setUserVisibleHint and onActivityCreated are
 * debounced through a delayed message. Permission results pass through EasyPermissions back to the
 * callbacks here.
 */
package com.fendelix.lite.base

import app.analytics.toTrackNodeProperty
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import io.reactivex.rxjava3.disposables.CompositeDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.base.ViewHolderMarker
import app.base.AutoDisposeViewer as Viewer
import com.fendelix.lite.R
import com.fendelix.lite.module.permission.PermissionSettingsDialogFragment
import com.fendelix.lite.views.Toolbar
import com.fendelix.tracker.core.TrackModel
import pub.devrel.easypermissions.EasyPermissions
import app.util.containsView
import java.lang.ref.WeakReference

abstract class BaseFragment<P: ViewHolderMarker> : Fragment(), Viewer,
    EasyPermissions.PermissionCallbacks {

    protected var compositeDisposable = CompositeDisposable()

    /**
     * Null when the host is not a BaseActivity or after onDetach, and then the progress methods do
     * nothing.
     */
    protected var mActivity: BaseActivity? = null

    protected var mToolbar: Toolbar? = null

    protected var mUiHandler: UiHandler? = null

    private var mRootLayout: RelativeLayout? = null

    private var mFragmentCreated = false

    private var mIsUserVisible = false

    open fun getCurrentPage() :String ?= null

    protected val fFragment: Fragment = this

    protected val trackNode: TrackModel by toTrackNodeProperty()

    open fun showProgress(isShow: Boolean = false, content: String = "", cancelable: Boolean = false) {
        mActivity?.showProgress(isShow, content, cancelable)
    }

    open fun hideProgress() {
        mActivity?.hideProgress()
    }

    override fun <X : Any> bindAutoDispose() = AutoDispose.autoDisposable<X>(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    )

    /**
     * Every message reaches handleUiMessage first, the internal visibility message included; the
     * visibility callback fires only once onActivityCreated has set mFragmentCreated, using
     * whatever mIsUserVisible holds at delivery time.
     */
    private fun handleMe(message: Message) {
        handleUiMessage(message)
        if (message.what == HANDLER_MSG_DELAY_USER_VISIBLE && mFragmentCreated) {
            if (mIsUserVisible) {
                onUserVisible()
            } else {
                onUserInvisible()
            }
        }
    }

    /**
     * Removing the pending message before re-posting debounces changes: if the hint goes true then
     * false within the 20 ms delay, only one message arrives and onUserInvisible is called once.
     */
    private fun sendUserVisibleMessage(){
        mUiHandler?.run {
            removeUiMessage(HANDLER_MSG_DELAY_USER_VISIBLE)
            sendEmptyUiMessageDelayed(HANDLER_MSG_DELAY_USER_VISIBLE, HANDLER_MSG_DELAY_USER_VISIBLE_DELAY_MILLIS)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is set before posting so this message is dispatched; since mIsUserVisible
        // starts false, a fragment whose hint is never set gets onUserInvisible after creation.
        mFragmentCreated = true
        sendUserVisibleMessage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as? BaseActivity
        // The handler binds to the looper of the thread running onAttach; the presenter is
        // recreated on every attach and dropped again in onDetach.
        mUiHandler = UiHandler(this)
        mPresenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val isFloatingTitle = isFloatingTitle()
        val isFloatingFootView = isFloatingFootView()
        val rootLayout = RelativeLayout(inflater.context).apply {
            id = R.id.mBaseFragmentRootId
            layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        mRootLayout = rootLayout

        // Content is created with a null container, so it is not attached yet; a content view
        // without an id is given a fixed one.
        val contentView = createContentView(inflater, null, savedInstanceState)?.apply {
            if (id == View.NO_ID) {
                id = 2131362269
            }
        }
        val titleView = if (isFloatingTitle) {
            // Floating title: content is added first and fills the parent, and the title is added
            // after it, so the title is drawn over the content instead of pushing it down.
            contentView?.run {
                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                rootLayout.addView(contentView)
            }

            val titleVs = createTitleView(inflater, rootLayout, savedInstanceState)
            // containsView keeps the title from being added twice when createTitleView has already
            // attached it to the container it was given.
            if (titleVs != null && !containsView(rootLayout, titleVs)) {
                rootLayout.addView(titleVs)
            }
            titleVs
        } else {
            val titleVs = createTitleView(inflater, rootLayout, savedInstanceState)
            if (titleVs != null && !containsView(rootLayout, titleVs)) {
                rootLayout.addView(titleVs)
            }
            contentView?.run {
                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    if (titleVs != null) {
                        // The content is placed BELOW the root's first child, taken to be the
                        // title; that child gets a fixed id when it has none, since the rule needs
                        // a real id.
                        if (rootLayout.getChildAt(0).id == View.NO_ID) {
                            rootLayout.getChildAt(0).id = R.id.mBaseTitleViewId
                        }
                        addRule(RelativeLayout.BELOW, rootLayout.getChildAt(0).id)
                    }
                }
                rootLayout.addView(contentView)
            }
            //内容视图位于标题下方时，以第一个子视图作为标题视图
            if (contentView != null && titleVs != null) rootLayout.getChildAt(0) else titleVs
        }

        val footView = createFootView(inflater, null)
        footView?.run {
            layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            rootLayout.addView(footView)
            // A non-floating foot pushes the content up: the content is set ABOVE the foot, so it
            // sits between title and foot, while a floating foot is only bottom-aligned and
            // overlaps it. The cast holds because both title branches gave the content
            // RelativeLayout params.
            if (!isFloatingFootView
                && contentView != null
            ) {
                if (footView.id == View.NO_ID) {
                    footView.id = R.id.mBaseFootViewId
                }
                contentView.layoutParams = (contentView.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ABOVE, footView.id)
                }
            }
        }

        // Added last, so it is drawn above all other parts.
        val floatingView = createFloatView(inflater, rootLayout, savedInstanceState)
        if (floatingView != null && !containsView(rootLayout, floatingView)) {
            rootLayout.addView(floatingView)
        }

        initTitleView(titleView)

        return rootLayout
    }

    open fun interceptBackEvent(backView: View?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // Removing pending messages and runnables keeps queued work from reaching the fragment
        // after detach; clearing mUiHandler then makes every send method a no-op.
        mUiHandler?.removeCallbacksAndMessages(null)
        mPresenter = null
        mActivity = null
        mUiHandler = null
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial shows the settings dialog, hosted on the child fragment manager;
        // other denials are left to subclasses.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val settingsDialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
            settingsDialog.show(childFragmentManager)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only fragments that override getCurrentPage tag their track node with cur_page.
        getCurrentPage()?.let {
            trackNode["cur_page"] = it
        }
    }

    fun sendUiRunnable(runnable: Runnable) {
        mUiHandler?.post(runnable)
    }

    fun sendUiRunnable(runnable: Runnable, delayMillis: Long) {
        mUiHandler?.postDelayed(runnable, delayMillis)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsUserVisible = isVisibleToUser
        sendUserVisibleMessage()
    }

    fun removeUiMessage(what: Int) {
        mUiHandler?.removeMessages(what)
    }

    fun sendUiMessage(message: Message) {
        mUiHandler?.sendMessage(message)
    }

    fun sendUiMessageDelayed(msg: Message, delayMillis: Long) {
        mUiHandler?.sendMessageDelayed(msg, delayMillis)
    }

    fun sendEmptyUiMessage(what: Int) {
        mUiHandler?.sendEmptyMessage(what)
    }

    fun sendEmptyUiMessageDelayed(what: Int, delayMillis: Long) {
        mUiHandler?.sendEmptyMessageDelayed(what, delayMillis)
    }

    /**
     * Receives every message sent through the send methods, the internal visibility message
     * included, so subclass what codes should differ from it.
     */
    @CallSuper
    protected open fun handleUiMessage(msg: Message) {
    }

    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun createTitleView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun createFootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected open fun createFloatView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected fun isFloatingTitle(): Boolean {
        return false
    }

    protected fun isFloatingFootView(): Boolean {
        return false
    }

    protected open fun onUserVisible() {
    }

    protected open fun onUserInvisible() {
    }

    /**
     * mToolbar stays null when there is no title view or it holds no view with the toolbar id.
     */
    private fun initTitleView(titleView: View?) {
        titleView?.apply {
            mToolbar = findViewById(R.id.toolbarId)
        }
    }

    override fun getViewer(): Viewer = this

    /**
     * Holds the fragment weakly so queued messages do not keep it reachable, and drops messages
     * once it is gone or detached.
     */
    protected class UiHandler(fragment: BaseFragment<*>) : Handler() {
        private val fragmentRef: WeakReference<BaseFragment<*>> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            if (fragment != null && !fragment.isDetached) {
                fragment.handleMe(msg)
            }
        }
    }

    open fun createPresenter(): P? = null

    var mPresenter: P? = null

    private companion object {
        //延迟分发用户可见性变化的消息
        const val HANDLER_MSG_DELAY_USER_VISIBLE = 10010
        /**
         * Window in milliseconds over which visibility changes collapse into one callback.
         */
        const val HANDLER_MSG_DELAY_USER_VISIBLE_DELAY_MILLIS = 20L
    }
}
