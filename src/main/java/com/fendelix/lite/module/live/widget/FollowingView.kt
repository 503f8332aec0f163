/*
 * Image button that toggles following a user. refreshState sets the current state and installs a
 * click handler. A click calls the follow or unfollow API, and on success it updates the icon,
 * notifies the listener and posts a follow-change event. The view's own followed field decides
 * which request a click sends. Requests run on the io scheduler, results arrive on the main
 * thread, and subscriptions are disposed when the view detaches.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.api.ApiResponseHandler
import app.event.EventBus
import app.event.FollowChangeEvent as FollowEvent
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import autodispose2.android.ViewScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import autodispose2.AutoDispose

class FollowingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Changed only by refreshState and by successful responses, never optimistically on click.
     */
    var followed = false

    /**
     * Supplies the target user id and receives the outcome. isTopped defaults to false, so
     * unfollowing skips the unTop request unless an implementation overrides it.
     */
    interface FollowListener {

        val userId: String

        fun isTopped(): Boolean {
            return false
        }

        fun onFollowChanged(followed: Boolean)
    }

    private fun followAnchor(callback: FollowListener) {
        ApiProvider.iAnchorApi.followAnchor(callback.userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({ response ->
                if (!ApiResponseHandler.handleError(response)) {
                    // State changes only when handleError returns false; an error response leaves
                    // the icon, the listener and the event bus untouched.
                    followed = true
                    refreshUi()
                    callback.onFollowChanged(true)
                    EventBus.post(FollowEvent(callback.userId, true))
                }
            }, {
                // failures are ignored
            })
    }

    private fun refreshUi() {
        setImageResource(if (followed) R.drawable.ic_followed else R.drawable.ic_follow_green)
    }

    private fun unFollowAnchor(callback: FollowListener) {
        ApiProvider.iAnchorApi.unFollowAnchor(callback.userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({ response ->
                if (!ApiResponseHandler.handleError(response)) {
                    followed = false
                    refreshUi()

                    callback.onFollowChanged(false)
                    EventBus.post(FollowEvent(callback.userId, false))
                }
            }, {
                // failures are ignored
            })
    }

    /**
     * Started alongside the unfollow request, not before it, so nothing orders the two responses.
     * Its result is only passed to handleError and changes no state here.
     */
    private fun unTopAnchor(callback: FollowListener) {
        ApiProvider.iAnchorApi.unTopAnchor(callback.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe({ response ->
                ApiResponseHandler.handleError(response)
            }, {
                // failures are ignored
            })
    }

    /**
     * Until this is called the view has no click handler. Calling it again replaces both the
     * handler and the listener it captures.
     */
    fun refreshState(followed: Boolean, callback: FollowListener) {
        this.followed = followed
        refreshUi()
        setOnClickListener {
            // Blocks repeat taps for 1000 ms as a debounce. Clickability returns after that delay
            // whatever the request's outcome, so a slow request can still be followed by another
            // tap.
            isClickable = false
            if (this.followed) {
                if (callback.isTopped()) {
                    unTopAnchor(callback)
                }
                unFollowAnchor(callback)
            } else {
                followAnchor(callback)
            }
            postDelayed({ isClickable = true }, 1000)
        }
    }
}
