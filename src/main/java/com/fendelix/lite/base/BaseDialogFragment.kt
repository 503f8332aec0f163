/*
 * Gives dialog fragments shared tracking and lifecycle helpers. fillTrackParams adds this dialog's
 * own TrackParams to the params the tracking framework passes in. referrerTrackNode builds a
 * parentless node from track params carried in the arguments. Rx streams bound with
 * bindAutoDispose end at ON_DESTROY, and callbacks posted to mainHandler are cleared in onDestroy,
 * so neither outlives the fragment.
 */
package com.fendelix.lite.base

import app.analytics.getTrackParams
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fendelix.tracker.core.IPageTrackNode
import com.fendelix.tracker.core.ITrackNode
import com.fendelix.tracker.core.NoParentTrackNodeImpl
import com.fendelix.tracker.core.TrackParams
import app.tracker.Tracker

open class BaseDialogFragment : DialogFragment(), IPageTrackNode {

    /**
     * Page-level params held by this dialog; fillTrackParams merges them into the params it is
     * given rather than replacing them.
     */
    protected val trackParams: TrackParams by lazy { TrackParams() }

    protected val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun <X : Any> bindAutoDispose() = AutoDispose.autoDisposable<X>(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    )

    open fun showProgress() {
        (activity as? BaseActivity)?.showProgress(true)
    }

    open fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    open fun setStyle() {
        // Does nothing while the dialog or its window is null; Android only accepts requestFeature
        // before the window content is added, so subclasses should call this before the dialog's
        // content is set.
        dialog?.window?.run {
            //背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //标题栏
            requestFeature(Window.FEATURE_NO_TITLE)
            //动画效果
            setWindowAnimations(2132017444)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Final so subclasses cannot drop the guard: any exception from super.show, such as the one a
     * FragmentManager throws once its state is saved, is printed and the dialog simply does not
     * appear.
     */
    final override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            super.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.merge(this.trackParams)
    }

    override fun referrerTrackNode(): ITrackNode {
        //只有额外传递了跳转信息，才是真正的来源页面的节点，因为有可能页面是直开的，所以要兼容这种情况
        val referrerInfo = arguments?.getTrackParams()
        // Without trackParams in arguments, the node gets null params. referrerKeyMap is merged
        // first, then Tracker.globalParams.
        val referrerNode: TrackParams? = referrerInfo?.let { refer ->
            TrackParams().apply {
                merge(referrerKeyMap(), refer)
                merge(Tracker.globalParams, refer)
            }
        }

        return NoParentTrackNodeImpl(referrerNode)
    }

    override fun referrerKeyMap(): Map<String, String>? = null
}
