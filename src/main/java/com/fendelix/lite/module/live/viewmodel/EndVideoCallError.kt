/*
 * Ends the call with userId as an ERR_NO_CONNECTION failure.
 */
package com.fendelix.lite.module.live.viewmodel

suspend fun BaseVideoCallViewModel.endVideoCallError() {
    callError(userId, CallEnd.ERR_NO_CONNECTION)
}
