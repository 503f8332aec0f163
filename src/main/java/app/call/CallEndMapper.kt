/*
 * Remaps call-end reasons for AIB and FACE calls: offline, busy and block become ERR_CALL_FAILED,
 * and a call reject becomes ERR_RING_CANCEL; every other type or reason is returned unchanged.
 */
@file:JvmName("CallEndMapper")

package app.call

import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.CallType

fun normalizeCallEnd(callType: CallType, error: CallEnd): CallEnd {
    return if (callType == CallType.AIB || callType == CallType.FACE) {
        when (error) {
            CallEnd.ERR_USER_OFFLINE -> CallEnd.ERR_CALL_FAILED
            CallEnd.ERR_USER_BUSY -> CallEnd.ERR_CALL_FAILED
            CallEnd.ERR_USER_BLOCK -> CallEnd.ERR_CALL_FAILED
            CallEnd.ERR_CALL_REJECT -> CallEnd.ERR_RING_CANCEL
            else -> error
        }
    } else {
        error
    }
}
