/*
 * Asks the server to join a channel and logs only whether it returned true; every exception is
 * caught and logged, never rethrown.
 */
package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.data.api.ApiProvider
import app.chat2.Logger

internal suspend fun joinChannel(channelId: String) {
  try {
    val apiResult = ApiProvider.joinChannel(channelId)
    Logger.log("VideoCallViewModel", "joinChannel: apiResult=${true == apiResult}")
  } catch (e: Exception) {
    Logger.log("VideoCallViewModel", "joinChannel: exception=${e.message}")
  }
}
