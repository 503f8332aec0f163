/*
 * Provides an image toggle that follows or unfollows an anchor through the API and redraws its
 * icon from the result. refreshState sets the starting state and installs the click handler, so it
 * must be called before clicks do anything. Each request runs on the IO scheduler, delivers on the
 * main thread and is disposed by AutoDispose when the view detaches. A successful reply updates
 * the local flag and icon, notifies the AnchorCallback, and posts a FollowChangeEvent so other
 * listeners can sync.
 */
package com.fendelix.lite.module.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.api.ApiResponseHandler
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import app.event.EventBus as AppEventBus
import app.event.FollowChangeEvent as FollowEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FollowingView : AppCompatImageView {

    /**
     * Changed only by refreshState and by successful follow or unfollow replies; a failed request
     * leaves it and the icon as they were.
     */
    private var followed = false

    private fun refreshUI() {
        val icon = if (followed) R.drawable.icon_detail_follow else R.drawable.icon_detail_unfollow
        setImageResource(icon)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Calling this again replaces the click listener, so the latest callback supplies the user id
     * for later requests.
     */
    fun refreshState(followed: Boolean, callback: AnchorCallback) {
        this.followed = followed
        this.refreshUI()
        // 点击后禁用1秒，防止重复点击
        setOnClickListener {
            // A view that is not clickable gets no click events, so taps within the next second
            // are dropped.
            it.isClickable = false
            if (this.followed) {
                // When the anchor is topped, the untop and unfollow requests are both sent at
                // once; unfollow does not wait for untop to finish.
                if (callback.isTopped()) {
                    unTopAnchor(callback)
                }
                unFollowAnchor(callback)
            } else {
                followAnchor(callback)
            }
            // Posted on the view itself, so the re-enable runs on the main thread one second after
            // the tap.
            this.postDelayed({ this.isClickable = true }, 1000)
        }
    }

    /**
     * The reply is only passed to handleError; state and icon do not change here, and
     * unfollowAnchor handles the follow flag.
     */
    private fun unTopAnchor(callback: AnchorCallback) {
        ApiProvider.iAnchorApi.unTop(callback.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({
                ApiResponseHandler.handleError(it)
            }, {})
    }

    private fun unFollowAnchor(callback: AnchorCallback) {
        ApiProvider.iAnchorApi.unfollow(callback.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({
                // handleError returning false is treated as success; only then are the flag, icon,
                // callback and event bus updated, in that order.
                if (!ApiResponseHandler.handleError(it)) {
                    followed = false
                    refreshUI()
                    callback.onFollowChanged(false)
                    AppEventBus.post(FollowEvent(callback.getUserId(), false))
                }
            }, {})
    }

    private fun followAnchor(callback: AnchorCallback) {
        // 关注
        ApiProvider.iAnchorApi.follow(callback.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({
                if (!ApiResponseHandler.handleError(it)) {
                    followed = true
                    refreshUI()
                    callback.onFollowChanged(true)
                    AppEventBus.post(FollowEvent(callback.getUserId(), true))
                }
            }, {})
    }

    /**
     * isTopped defaults to false, so callers that never top anchors only need to supply the id and
     * the change handler.
     */
    interface AnchorCallback {
        fun getUserId(): String
        fun onFollowChanged(followed: Boolean)
        fun isTopped(): Boolean {
            return false
        }
    }
}
