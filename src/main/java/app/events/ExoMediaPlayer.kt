package app.events

import android.content.Context
import android.net.Uri
import android.util.ArrayMap
import app.bootstrap.AppBootstrap
import app.chat2.Logger as AppLogger
import app.events.PlayerEvents.CompletionCallback
import app.events.PlayerEvents.ErrorCallback
import app.events.PlayerEvents.PreparedCallback
import app.media.DataSourceProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import kotlin.math.abs

class ExoMediaPlayer(context: Context, playerView: PlayerView) : PlayerEvents {
  private lateinit var player: ExoPlayer
  private lateinit var playerListener: Player.Listener
  private lateinit var analyticsListener: EventLogger
  /**
   * Reset on every play(), so the logged duration counts from the latest play(). Before any play()
   * it is 0, so the logged value is the whole wall-clock time since the epoch.
   */
  private var startTimeMs = 0L //player start time, used to calculate play duration
  var url: String? = null
  private var isLooping = false

  var onCompletionListener: CompletionCallback? = null
  var onErrorListener: ErrorCallback? = null
  var onPreparedListener: PreparedCallback? = null

  init {
    playerListener = object : Player.Listener {
      override fun onPositionDiscontinuity(positionDiscontinuityReason: Int) {
        AppLogger.log("ExoMediaPlayer", "onPositionDiscontinuity%s", positionDiscontinuityReason)
      }

      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val state = when (playbackState) {
          Player.STATE_IDLE -> {
            "STATE_IDLE"
          }
          Player.STATE_BUFFERING -> {
            "STATE_BUFFERING"
          }
          Player.STATE_READY -> {
            // Runs on every callback that reports READY, including after buffering or a
            // playWhenReady change, so listeners may get onPrepared more than once.
            onPreparedListener?.onPrepared(this@ExoMediaPlayer)
            "STATE_READY"
          }
          Player.STATE_ENDED -> {
            onCompletionListener?.onCompletion(this@ExoMediaPlayer)
            "STATE_ENDED"
          }
          else -> {
            ""
          }
        }
        val logMap = ArrayMap<String, Any?>()
        logMap["video_url"] = url
        logMap["state:"] = state
        logMap["playWhenReady"] = playWhenReady
        logMap["url:"] = url
        // Example: play() at 10_000 ms and this callback at 13_500 ms logs 3500.
        logMap["duration"] = abs(System.currentTimeMillis() - startTimeMs)
        AppLogger.log("ExoMediaPlayer", "onPlayerStateChanged: $logMap")
      }

      override fun onPlayerError(error: PlaybackException) {
        // Other PlaybackException types are neither logged nor passed to onErrorListener. For
        // ExoPlaybackException types outside the three below, only the url is logged and no
        // callback fires.
        if (error is ExoPlaybackException) {
          var type = ""
          val paraMap: MutableMap<String, Any?> = mutableMapOf()
          paraMap["video_url"] = url
          paraMap["url"] = url
          when (error.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
              type = "TYPE_RENDERER"
              // Each cause accessor is used only under its own type branch, since it is valid only
              // for that type.
              onErrorListener?.onError(this@ExoMediaPlayer, error.rendererException.message)
              paraMap["type"] = type
              paraMap["error_reason"] = error.rendererException.message
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
              type = "TYPE_UNEXPECTED"
              onErrorListener?.onError(this@ExoMediaPlayer, error.unexpectedException.message)
              paraMap["type"] = type
              paraMap["error_reason"] = error.unexpectedException.message
            }
            ExoPlaybackException.TYPE_SOURCE -> {
              type = "TYPE_SOURCE"
              onErrorListener?.onError(this@ExoMediaPlayer, error.sourceException.message)
              paraMap["type"] = type
              paraMap["error_reason"] = error.sourceException.message
            }
          }
          AppLogger.log("ExoMediaPlayer", "onPlayerError: $paraMap")
        }
      }
    }

    analyticsListener = EventLogger()
    player = ExoPlayer.Builder(context).build()
    // Starts paused, so nothing plays until play() or resume().
    player.setPlayWhenReady(false)
    player.addListener(playerListener)
    player.addAnalyticsListener(analyticsListener)
    playerView.player = player
  }

  companion object {
    /**
     * Shared by all instances and built when the class is first used, so AppBootstrap must already
     * hold the app context by then.
     */
    private val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(AppBootstrap.context, DataSourceProvider.createFactory())
  }

  override fun getDuration(): Long = player.duration

  override fun addOnPreparedListener(listener: PreparedCallback?) {
    this.onPreparedListener = listener
  }

  override fun play() {
    startTimeMs = System.currentTimeMillis()
    player.setPlayWhenReady(true)
  }

  override fun setDataSource(playUrl: String) {
    // url is kept even when the content type is unsupported and nothing is loaded.
    this.url = playUrl
    val uri = Uri.parse(playUrl)
    val mediaItem = MediaItem.fromUri(uri)
    val mediaSource: MediaSource? = when (Util.inferContentType(uri)) {
      // DASH
      0 -> {
        DashMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setCompositeSequenceableLoaderFactory(DefaultCompositeSequenceableLoaderFactory())
                .setManifestParser(DashManifestParser())
                .createMediaSource(mediaItem)
      }
      // HLS
      2 -> {
        HlsMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setCompositeSequenceableLoaderFactory(DefaultCompositeSequenceableLoaderFactory())
                .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                .createMediaSource(mediaItem)
      }
      // any other content type is played as a progressive stream
      4 -> {
        ProgressiveMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .createMediaSource(mediaItem)
      }
      else -> {
        // An unrecognised type leaves the player's current media untouched.
        null
      }
    }
    // isLooping is read only here, so setLooping must be called before setDataSource to take
    // effect.
    val loopSource = if (isLooping && mediaSource != null) LoopingMediaSource(mediaSource) else mediaSource

    loopSource?.let {
      player.prepare(loopSource, true, false)
    }
  }

  override fun resume() {
    // Unlike play(), this does nothing while idle, buffering or ended, and it does not reset
    // startTimeMs.
    if (player.getPlaybackState() == Player.STATE_READY) {
      player.setPlayWhenReady(true)
    }
  }

  override fun release() {
    // Listeners are detached before the final call so that no late callback reaches the listeners
    // cleared below. Nothing here recreates player.
    player.removeListener(playerListener)
    player.removeAnalyticsListener(analyticsListener)
    player.release()

    // url is not cleared.
    isLooping = false
    onCompletionListener = null
    onErrorListener = null
    onPreparedListener = null
  }

  override fun setLooping(isLooping: Boolean) {
    this.isLooping = isLooping
  }

  override fun setMuted(isMuted: Boolean) {
    if (isMuted) {
      // Unmuting sets 1f rather than restoring any earlier level.
      player.setVolume(0f)
    } else {
      player.setVolume(1f)
    }
  }

  override fun pause() {
    player.setPlayWhenReady(false)
  }

  override fun getCurrentPosition(): Long {
    return player.getCurrentPosition()
  }
}
