/*
 * Declares a media player contract: setDataSource loads a source, PreparedCallback reports
 * readiness, and the other methods control playback, position, looping and mute.
 */
package app.events

interface PlayerEvents {
    fun getDuration(): Long
    fun addOnPreparedListener(listener: PreparedCallback?)
    fun play()
    fun setDataSource(playUrl: String)
    fun resume()
    fun release()
    fun setLooping(isLooping: Boolean)
    fun setMuted(isMuted: Boolean)
    fun pause()
    fun getCurrentPosition(): Long

    interface PreparedCallback {
        fun onPrepared(mp: PlayerEvents)
    }

    interface CompletionCallback {
        fun onCompletion(mp: PlayerEvents)
    }

    /**
     * what carries the error as nullable text rather than numeric codes.
     */
    interface ErrorCallback {
        fun onError(mp: PlayerEvents, what: String?)
    }
}
