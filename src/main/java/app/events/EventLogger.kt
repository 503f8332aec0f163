package app.events

import app.chat2.Logger as AppLogger
import ufcb9ufcd7.ufcb1
import ufcb9ufcd7.ufcbe
import ufcc1ufcb6.ufc9e
import java.io.IOException

/**
 * Logs load events under the "ExoMediaPlayer" tag, so they interleave with the player's own logs.
 */
class EventLogger : ufc9e {
  /**
   * Accepts null and returns a placeholder string instead of throwing.
   */
  private fun formatLoadEventInfo(loadEventInfo: ufcbe?): String {
    if (loadEventInfo == null) {
      return "loadEventInfo is null"
    }
    val preLoadDataStr = "byteLoaded: ${loadEventInfo.ﲦ}"
    val dataSpecStr = "DataSpec: ${loadEventInfo.ﲭ.toString()}"
    val loadDurationStr = "loadDuration: ${loadEventInfo.ﲯ}"
    return " loadInfo $preLoadDataStr $dataSpecStr $loadDurationStr"
  }

  private fun formatMediaLoadData(mediaLoadData: ufcb1?): String {
    if (mediaLoadData == null) {
      return "mediaLoadData is null"
    }
    val dataTypeStr = "dataType: ${mediaLoadData.ﲷ}"
    // A missing format logs "no format" rather than "null".
    val trackFormat = "Format: ${mediaLoadData.ﲞ?.toString() ?: "no format"}"
    val mediaStartTime = "mediaStartTimeMs： ${mediaLoadData.ﲯ}"
    val mediaEndTime = "mediaEndTimeMs: ${mediaLoadData.ﲦ}"
    return " MediaLoadData $dataTypeStr $trackFormat $mediaStartTime $mediaEndTime"

  }

  /**
   * All the load callbacks log event info first, then media load data.
   */
  override fun ﲛ(
          eventTime: ufc9e.ufcb7,
          loadEventInfo: ufcbe,
          mediaLoadData: ufcb1,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadCanceled --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData")
  }

  override fun ﲧ(
          eventTime: ufc9e.ufcb7,
          loadEventInfo: ufcbe,
          mediaLoadData: ufcb1,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadCompleted --> formatEventInfo:${formatEventInfo},formatMediaLoadData:${formatMediaLoadData}")
  }

  override fun ﲪ(
          eventTime: ufc9e.ufcb7,
          loadEventInfo: ufcbe,
          mediaLoadData: ufcb1,
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    AppLogger.log("ExoMediaPlayer", "onLoadStarted --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData")
  }

  override fun ﳐ(
          eventTime: ufc9e.ufcb7,
          loadEventInfo: ufcbe,
          mediaLoadData: ufcb1,
          error: IOException,
          wasCanceled: Boolean
  ) {
    val formatEventInfo = formatLoadEventInfo(loadEventInfo)
    val formatMediaLoadData = formatMediaLoadData(mediaLoadData)
    // wasCanceled is not logged, and a null message prints as "null".
    AppLogger.log("ExoMediaPlayer", "onLoadError --> formatEventInfo:$formatEventInfo,formatMediaLoadData:$formatMediaLoadData,errorMsg:${error.message}")
  }

}
