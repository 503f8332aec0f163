/*
 * Turns ExoPlayer load callbacks (started, completed, canceled and error) into single log lines
 * under the ExoMediaPlayer tag. Each override passes its LoadEventInfo and MediaLoadData through
 * the two private formatters and joins the resulting strings into one message. The error callback
 * also appends the IOException message. The class keeps no state, so one instance can stay
 * registered on a player across many loads.
 */
package app.events

import app.chat2.Logger as AppLogger
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import java.io.IOException

class EventLogger : AnalyticsListener {
  /**
   * Builds a space-separated summary of the bytes loaded so far, the DataSpec's string form and
   * the load duration in ms. A null input yields a fixed marker string instead of throwing. The
   * result starts with a space, e.g. " loadInfo byteLoaded: 2048 DataSpec: ... loadDuration: 120".
   */
  private fun formatLoadEventInfo(loadEventInfo: LoadEventInfo?): String {
    if (loadEventInfo == null) {
      return "loadEventInfo is null"
    }
    val preLoadDataStr = "byteLoaded: ${loadEventInfo.bytesLoaded}"
    val dataSpecStr = "DataSpec: ${loadEventInfo.dataSpec.toString()}"
    val loadDurationStr = "loadDuration: ${loadEventInfo.loadDurationMs}"
    return " loadInfo $preLoadDataStr $dataSpecStr $loadDurationStr"
  }

  /**
   * Follows the same pattern for the media side: the data type code, the track format (or "no
   * format" when the load carries none) and the media start and end times in ms, again with a
   * leading space.
   */
  private fun formatMediaLoadData(mediaLoadData: MediaLoadData?): String {
    if (mediaLoadData == null) {
      return "mediaLoadData is null"
    }
    val dataTypeStr = "dataType: ${mediaLoadData.dataType}"
    val trackFormat = "Format: ${mediaLoadData.trackFormat?.toString() ?: "no format"}"
    val mediaStartTime = "mediaStartTimeMs： ${mediaLoadData.mediaStartTimeMs}"
    val mediaEndTime = "mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}"
    return " MediaLoadData $dataTypeStr $trackFormat $mediaStartTime $mediaEndTime"

  }

  override fun onLoadCanceled(
          eventTime: AnalyticsListener.EventTime,
          loadEventInfo: LoadEventInfo,
          mediaLoadData: MediaLoadData,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadCanceled --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData")
  }

  override fun onLoadCompleted(
          eventTime: AnalyticsListener.EventTime,
          loadEventInfo: LoadEventInfo,
          mediaLoadData: MediaLoadData,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadCompleted --> formatEventInfo:${formatEventInfo},formatMediaLoadData:${formatMediaLoadData}")
  }

  override fun onLoadStarted(
          eventTime: AnalyticsListener.EventTime,
          loadEventInfo: LoadEventInfo,
          mediaLoadData: MediaLoadData,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadStarted --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData")
  }

  /**
   * wasCanceled is not logged. Only error.message is appended, and it prints as null when the
   * exception carries no message.
   */
  override fun onLoadError(
          eventTime: AnalyticsListener.EventTime,
          loadEventInfo: LoadEventInfo,
          mediaLoadData: MediaLoadData,
          error: IOException,
          wasCanceled: Boolean
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadError --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData,errorMsg:${error.message}")
  }

}
