package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.CallApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.chat2.Logger

internal suspend fun endVideoCall(
  channelId: String,
  callEnd: CallEnd,
  viewModel: BaseVideoCallViewModel
) {
  var retryCount = 1
  // Two attempts; only when both fail does the failure handler run on the main thread
  while (retryCount < 3) {
    try {
      val apiResult = ApiProvider.endVideoCall(channelId, callEnd.code)
      if (apiResult == null) {
        // A null result waits two seconds before the next attempt, while a CallApiException moves
        // on at once.
        delay(2000L)
      } else {
        // The result is applied on the main thread, and returning skips the failure handler below.
        withContext(Dispatchers.Main) {
          updateEndVideoCall(apiResult, viewModel)
        }
        Logger.log("VideoCallViewModel", "endVideoCall: retryCount$retryCount apiResult=$apiResult")
        return
      }
    } catch (e: CallApiException) {
      Logger.log("VideoCallViewModel", "endVideoCall: retryCount$retryCount exception=$e")
    }
    retryCount++
  }
  withContext(Dispatchers.Main) {
    leaveChannelOnFailure(viewModel)
  }
}
