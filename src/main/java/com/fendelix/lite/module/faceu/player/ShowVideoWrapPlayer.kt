/*
 * Wraps the video view to play one URL muted and passes its prepared, completion and error events
 * to a single PlayerListener. playUrl stores the listener, sets up the player and its callbacks,
 * then starts playback. release unregisters the callbacks before freeing the player. Two helpers
 * shift the parent ViewGroup horizontally.
 */
package com.fendelix.lite.module.faceu.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.events.PlayerEvents as MediaPlayer
import app.media2.PlayerListener
import com.fendelix.lite.views.player.ExoVideoView

class ShowVideoWrapPlayer(context: Context, attrs: AttributeSet?) :
    ExoVideoView(context, attrs),
    MediaPlayer.CompletionCallback,
    MediaPlayer.PreparedCallback,
    MediaPlayer.ErrorCallback {

    private var listener: PlayerListener? = null

    fun playUrl(url: String?, listener: PlayerListener?) {
        // Stored before the URL check so a null or empty URL is still reported to this listener.
        this.listener = listener
        if (url.isNullOrEmpty()) {
            this.listener?.onError("url is error")
            return
        }

        // zoom
        setResizeMode(4)

        // The player is set up and the callbacks registered before the data source is set and
        // playback starts.
        initPlayer()

        setOnCompletionListener(this)
        setOnPreparedListener(this)
        setOnErrorListener(this)

        setDataSource(url)
        setMute(true)
        start()
    }

    // Resets the parent's horizontal offset
    fun resetParentTranslation() {
        val parent = parent
        if (parent is ViewGroup) {
            parent.translationX = 0f
        }
    }

    // Moves the parent off screen to the left
    fun moveParentOffscreen() {
        val parent = parent
        if (parent is ViewGroup) {
            // Shifts the parent by its own right edge, so that edge lands at the left edge of its
            // container. With left 0 and right 1080 the offset is -1080.
            parent.translationX = (-parent.right).toFloat()
        }
    }

    fun release() {
        // Callbacks are removed before releasing so no event reaches the listener during teardown.
        setOnPreparedListener(null)
        setOnCompletionListener(null)
        setOnErrorListener(null)

        releasePlayer()
        listener = null
    }

    override fun onCompletion(mp: MediaPlayer) {
        // Completion is reported to the listener as onRelease.
        listener?.onRelease()
    }

    override fun onError(mp: MediaPlayer, errMsg: String?) {
        listener?.onError(errMsg)
    }

    override fun onPrepared(mp: MediaPlayer) {
        listener?.onPrepared()
    }

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }
}
