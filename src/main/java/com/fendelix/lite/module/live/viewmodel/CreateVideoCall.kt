/*
 * Starts a video call to userId. The API creates the call, and on success CallManager sends an
 * invitation carrying the returned token and channel. On failure, callError reports a reason
 * instead. Both outcomes run on the main dispatcher, and only CallApiException is caught, so other
 * exceptions reach the caller.
 */
package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.CallApiException
import com.fendelix.lite.data.model.call.InvitationCallModel
import com.fendelix.lite.module.live.rtm.CallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat2.Logger

suspend fun BaseVideoCallViewModel.createVideoCall(
    userId: String
) {
    try {
        // A null result is treated as a failure (ERR_CALL_FAILED), while server errors arrive as
        // CallApiException.
        val apiResult = ApiProvider.createVideoCall(userId, callType.type)

        Logger.d("VideoCallViewModel", "createCall: apiResult=${apiResult != null}")

        if (apiResult != null) {
            // let createCall result sync to UI-Thread
            withContext(Dispatchers.Main) {
                val invitationCallModel =
                    InvitationCallModel(apiResult.token, callType.type, apiResult.channelId)

                CallManager.invite(userId, invitationCallModel)
            }
        } else {
            // let createCall result sync to UI-Thread.
            withContext(Dispatchers.Main) {
                callError(userId, CallEnd.ERR_CALL_FAILED)
            }
        }
    } catch (ae: CallApiException) {
        Logger.d("VideoCallViewModel", "createCall: errCode=${ae.errorCode}")

        // Maps known server codes to end reasons, for example 1002 gives ERR_USER_BUSY, and any
        // other code falls back to ERR_NO_CONNECTION.
        val callEnd = when (ae.errorCode) {
            1000 -> CallEnd.ERR_INSUFFICIENT_MONEY
            1001 -> CallEnd.ERR_USER_OFFLINE
            1002 -> CallEnd.ERR_USER_BUSY
            1003 -> CallEnd.ERR_USER_BLOCK
            else -> CallEnd.ERR_NO_CONNECTION
        }

        // let callError sync to UI-Thread.
        withContext(Dispatchers.Main) {
            callError(userId, callEnd)
        }
    }
}
