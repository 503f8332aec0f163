package com.fendelix.lite.module.live.viewmodel

import app.account.AccountState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.CallApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseVideoCallViewModel : ViewModel() {


    fun syncVideoCall(channelId: String) {
        viewModelScope.launch {
            try {
                // The sync request is sent 2 s after this call, and a null result leaves the
                // balance unchanged.
                delay(2000)
                val retryToSync = ApiProvider.syncVideoCall(channelId)
                if (retryToSync != null) {
                    withContext(Dispatchers.Main) {
                        AccountState.setGemsBalance(retryToSync.remainCoins)
                    }
                }
            } catch (e: CallApiException) {
                // Only CallApiException ends the call. Codes 1000 to 1003 map to specific end
                // reasons, and any other code ends it as no connection.
                val end = when (e.errorCode) {
                    1000 -> CallEnd.ERR_INSUFFICIENT_MONEY
                    1001 -> CallEnd.ERR_USER_OFFLINE
                    1002 -> CallEnd.ERR_USER_BUSY
                    1003 -> CallEnd.ERR_USER_BLOCK
                    else -> CallEnd.ERR_NO_CONNECTION
                }
                withContext(Dispatchers.Main) {
                    leaveChannel(end)
                }
            }
        }
    }
}
