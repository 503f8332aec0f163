/*
 * Answers an incoming call from userId by delegating to CallManager.
 */
package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.module.live.rtm.CallManager

suspend fun BaseVideoCallViewModel.answerVideoCall(userId: String) {
    CallManager.answer(userId)
}
