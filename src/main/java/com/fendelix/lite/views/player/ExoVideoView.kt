/*
 * A PlayerView with its built-in controls turned off that holds an optional media player:
 * initPlayer creates an ExoMediaPlayer bound to this view, the playback and listener methods
 * forward to it, and releasePlayer drops it. Before initPlayer or after releasePlayer, every call
 * does nothing and the getters return 0.
 */
package com.fendelix.lite.views.player

import android.content.Context
import android.util.AttributeSet
import app.events.ExoMediaPlayer
import app.events.PlayerEvents as MediaPlayerApi
import com.google.android.exoplayer2.ui.PlayerView

open class ExoVideoView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : PlayerView(context, set) {

  /**
   * Each method below casts this to ExoMediaPlayer, so any other implementation assigned here
   * turns them into no-ops.
   */
  var mediaPlayer: MediaPlayerApi? = null

  init {
    this.useController = false
  }

  fun initPlayer() {
    // A player is created only when none exists, so repeated calls keep the same instance.
    if (mediaPlayer == null) {
      mediaPlayer = ExoMediaPlayer(context, this)
    }
  }

  fun releasePlayer() {
    (mediaPlayer as? ExoMediaPlayer)?.release()
    // Cleared so that a later initPlayer builds a fresh player.
    this.mediaPlayer = null
  }

  fun getCurrentPosition(): Long {
    return (mediaPlayer as? ExoMediaPlayer)?.getCurrentPosition() ?: 0L
  }

  fun getDuration(): Long {
    return (mediaPlayer as? ExoMediaPlayer)?.getDuration() ?: 0L
  }

  fun setLooping(looping: Boolean) {
    (mediaPlayer as? ExoMediaPlayer)?.setLooping(looping)
  }

  fun setMute(muted: Boolean) {
    (mediaPlayer as? ExoMediaPlayer)?.setMuted(muted)
  }

  /**
   * Listeners are set on the current player only, so with no player this call has no effect.
   */
  fun setOnCompletionListener(listener: MediaPlayerApi.CompletionCallback?) {
    (mediaPlayer as? ExoMediaPlayer)?.onCompletionListener = listener
  }

  fun setOnErrorListener(listener: MediaPlayerApi.ErrorCallback?) {
    (mediaPlayer as? ExoMediaPlayer)?.onErrorListener = listener
  }

  fun setOnPreparedListener(listener: MediaPlayerApi.PreparedCallback?) {
    (mediaPlayer as? ExoMediaPlayer)?.onPreparedListener = listener
  }

  fun start() {
    (mediaPlayer as? ExoMediaPlayer)?.play()
  }

  fun pause() {
    (mediaPlayer as? ExoMediaPlayer)?.pause()
  }

  fun setDataSource(url: String?) {
    // A null url is ignored and the current source is kept.
    url ?: return
    (mediaPlayer as? ExoMediaPlayer)?.setDataSource(url)
  }

  fun stop() {
    (mediaPlayer as? ExoMediaPlayer)?.pause()
  }
}
