/*
 * Maps each outcome of a call record to the numeric status, 1 to 7, that the chat message carries.
 */
package com.fendelix.lite.module.live.viewmodel

/** The call record shown in the chat; [status] is the IM message's callStatus. */
enum class CallMsgStatus(val status: Int) {
    CallWithOtherAccept(1),
    CallWithRejected(2),
    CallWithCancel(3),
    CallWithNoAnswer(4),
    CallWithBusy(5),
    CallWithOffline(6),
    CallWithError(7)
}
