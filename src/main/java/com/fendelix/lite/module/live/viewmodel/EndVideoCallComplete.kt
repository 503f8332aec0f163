/*
 * Finishes a completed call by storing the remaining coins as the gems balance before reporting
 * completion.
 */
package com.fendelix.lite.module.live.viewmodel

import app.account.AccountState
import com.fendelix.lite.data.model.call.EndVideoCallModel

suspend fun BaseVideoCallViewModel.endVideoCallComplete(
    endVideoCallModel: EndVideoCallModel
) {

    AccountState.setGemsBalance(endVideoCallModel.remainCoins)

    callCompleted(userId, endVideoCallModel)
}
