package com.fendelix.lite.module.live.viewmodel

import app.account.AccountState
import app.call.ConverStateManager
import com.alibaba.fastjson.JSON
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.SendRtmMessage
import com.fendelix.lite.module.live.rtm.CallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.chat2.Logger

internal suspend fun startVideoCall(
  channelId: String,
  remoteUserId: String,
  viewModel: BaseVideoCallViewModel
) {
  var retryCount = 1
  // Two attempts; the channel is left only when both fail
  while (retryCount < 3) {
    try {
      val apiResult = ApiProvider.startVideoCall(channelId)
      Logger.log("VideoCallViewModel", "startVideoCall: retryCount$retryCount apiResult=$apiResult")
      if (apiResult == null) {
        // A null result waits two seconds before retrying, while a CallApiException retries
        // immediately.
        delay(2000L)
      } else {
        val message = JSON.toJSONString(SendRtmMessage(true, "73"))
        // The remote user is messaged first, then the balance, timers and conversation state are
        // updated together on the main thread.
        withContext(Dispatchers.Main) {
          CallManager.sendMessage(remoteUserId, message)
          AccountState.gemsBalance = apiResult.remainCoins
          // The safe call skips a countdown that is null, and it is cancelled before the
          // conversation timer starts.
          viewModel.connectCountDownTimer?.cancel()
          viewModel.startConversationTimer()
          ConverStateManager.setState(ConverState.CONVERSATION)
        }
        return
      }
    } catch (e: CallApiException) {
      Logger.log("VideoCallViewModel", "startVideoCall: retryCount$retryCount exception=$e")
    }
    retryCount++
  }
  withContext(Dispatchers.Main) {
    viewModel.leaveChannel(CallEnd.ERR_NO_CONNECTION)
  }
}
