/*
 * Turns the end or the duration of a call into an IM call message sent through IMKit. sendCallEnd
 * first maps the CallEnd reason to a CallMsgStatus code, while sendDuration always uses the
 * other-accept status with a formatted duration. Both then choose the IMKit call by CallType and
 * send nothing for types they do not list. The object keeps no state, so the two methods can be
 * called in any order.
 */
package app.call

import app.util.DateFormatUtils
import com.fendelix.im.IMKit
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.CallMsgStatus
import com.fendelix.lite.module.live.viewmodel.CallType

object CallMessageSender {

    /**
     * Unlisted reasons fall back to CallWithError, the same status ERR_CALL_FAILED gets; both
     * reject variants share one status and both cancel variants share another.
     */
    private fun toCallMsgStatus(error: CallEnd): CallMsgStatus {
        return when (error) {
            CallEnd.ERR_CALL_REJECT -> CallMsgStatus.CallWithRejected
            CallEnd.ERR_RING_REJECT -> CallMsgStatus.CallWithRejected
            CallEnd.ERR_CALL_CANCEL -> CallMsgStatus.CallWithCancel
            CallEnd.ERR_RING_CANCEL -> CallMsgStatus.CallWithCancel
            CallEnd.ERR_CALL_FAILED -> CallMsgStatus.CallWithError
            CallEnd.ERR_CALL_TIMEOUT -> CallMsgStatus.CallWithNoAnswer
            CallEnd.ERR_USER_BUSY -> CallMsgStatus.CallWithBusy
            CallEnd.ERR_USER_OFFLINE -> CallMsgStatus.CallWithOffline
            else -> CallMsgStatus.CallWithError
        }
    }

    fun sendCallEnd(account: String, callType: CallType, error: CallEnd) {
        val status = toCallMsgStatus(error).status
        when (callType) {
            CallType.CALL -> IMKit.sendCallMessage(account, status)
            // AIB, MOCK and FACE also pass the peer account as source; CALL omits it, and RING and
            // any other type send nothing here.
            CallType.AIB -> IMKit.sendCallMessage(account, status, source = account)
            CallType.MOCK -> IMKit.sendCallMessage(account, status, source = account)
            CallType.FACE -> IMKit.sendCallMessage(account, status, source = account)
            else -> {}
        }
    }

    fun sendDuration(account: String, callType: CallType, duration: Long) {
        val formatDuration = DateFormatUtils.formatDuration(duration)
        when (callType) {
            CallType.CALL -> IMKit.sendCallMessage(
                account,
                CallMsgStatus.CallWithOtherAccept.status,
                duration = formatDuration
            )

            CallType.AIB -> IMKit.sendCallMessage(
                account,
                CallMsgStatus.CallWithOtherAccept.status,
                duration = formatDuration
            )

            CallType.RING -> IMKit.sendCallMessage(
                account,
                CallMsgStatus.CallWithOtherAccept.status,
                duration = formatDuration
            )

            // Unlike the other types, MOCK sends the message as the current user, with the peer
            // account given only as source.
            CallType.MOCK -> IMKit.sendCallMessageAsSelf(
                UserCenter.instance.getUserId(),
                CallMsgStatus.CallWithOtherAccept.status,
                duration = formatDuration,
                source = account
            )

            CallType.FACE -> IMKit.sendCallMessage(
                account,
                CallMsgStatus.CallWithOtherAccept.status,
                duration = formatDuration
            )

            else -> {}
        }
    }


}
