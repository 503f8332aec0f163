/*
 * Plays one media Uri at a time through a single shared MediaPlayer and reports each outcome to
 * one PlaybackListener. play discards any earlier player and stores the new Uri and listener
 * before preparing asynchronously. The private EventHandler reads that shared state, starting
 * playback once prepared and forwarding completion and errors. stop and cancel release the player
 * and clear the state, and cancel first reports an error for the current Uri.
 */
package app.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

object PlaybackManager {

    interface PlaybackListener {
        fun onPrepared2(uri: Uri?)
        fun onCompletion2(uri: Uri?)
        fun onError2(uri: Uri?)
    }

    private val eventHandler = EventHandler()
    private var player: MediaPlayer? = null
    private var currentUri: Uri? = null
    private var listener: PlaybackListener? = null

    /**
     * Listeners are detached before stop so that teardown cannot call back into this object. Any
     * exception is swallowed, such as stop on a player that is not yet prepared, and the reference
     * is still cleared.
     */
    private fun releasePlayer() {
        try {
            player?.let { p ->
                p.setOnCompletionListener(null)
                p.setOnErrorListener(null)
                p.setOnBufferingUpdateListener(null)
                p.setOnPreparedListener(null)
                p.stop()
                p.reset()
                p.release()
            }
        } catch (_: Exception) {}
        player = null
    }

    private fun clearState() {
        currentUri = null
        listener = null
    }

    fun stop() {
        releasePlayer()
        clearState()
    }

    /**
     * Any earlier request, finished or not, is reported through onError2 to its own listener
     * before the new listener replaces it.
     */
    fun play(context: Context, uri: Uri, looping: Boolean = false, callback: PlaybackListener? = null) {
        // if previous, cancel it
        listener?.onError2(currentUri)

        releasePlayer()
        // Store current callback & uri
        listener = callback
        currentUri = uri

        try {
            player = MediaPlayer().apply {
                setDataSource(context, uri)
                isLooping = looping
                setOnCompletionListener(eventHandler)
                setOnErrorListener(eventHandler)
                setOnBufferingUpdateListener(eventHandler)
                setOnPreparedListener(eventHandler)
                prepareAsync()
            }
        } catch (_: Exception) {
            // When setDataSource or setup fails, the state is cleared and only the new callback is
            // told, because the old listener was already notified above.
            player = null
            currentUri = null
            listener = null
            callback?.onError2(uri)
        }
    }

    fun cancel() {
        // Unlike stop, this tells the current listener before clearing it.
        listener?.onError2(currentUri)
        stop()
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun getListener(): PlaybackListener? {
        return listener
    }

    fun getCurrentUri(): Uri? {
        return currentUri
    }

    fun getPlayer(): MediaPlayer? {
        return player
    }

    // String-based convenience
    fun playFromString(context: Context, uri: String, looping: Boolean = false, callback: PlaybackListener? = null) {
        play(context, Uri.parse(uri), looping, callback)
    }

    private class EventHandler : MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener {

        override fun onPrepared(mp: MediaPlayer) {
            // A prepared event that arrives after release is ignored. The listener is told before
            // start is called.
            player ?: return
            listener?.onPrepared2(currentUri)
            player?.start()
        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        }

        override fun onCompletion(mp: MediaPlayer) {
            listener?.onCompletion2(currentUri)
        }

        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            listener?.onError2(currentUri)
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            return true
        }
    }
}
