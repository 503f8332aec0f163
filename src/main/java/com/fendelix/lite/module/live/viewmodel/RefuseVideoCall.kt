/*
 * Passes the refusal of a call from this user to CallManager.
 */
package com.fendelix.lite.module.live.viewmodel

import com.fendelix.lite.module.live.rtm.CallManager

internal fun refuseVideoCall(userId: String) {
  CallManager.refuseCall(userId)
}
