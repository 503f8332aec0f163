/*
 * Gives every RTM call-invitation event a default body that only logs, so an implementer overrides
 * just the events it acts on. Local invitations are ones this client sent and are logged by callee
 * id; remote invitations were received and are logged by caller id.
 */
package video.call

import app.chat2.Logger
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener

interface VideoCallInvitationListener : RtmCallEventListener {
    override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation?) {
        Logger.debug(TAG, "onLocalInvitationReceivedByPeer: calleeId=${invitation?.calleeId}")
    }

    override fun onLocalInvitationAccepted(invitation: LocalInvitation?, response: String?) {
        Logger.debug(TAG, "onLocalInvitationAccepted: calleeId=${invitation?.calleeId}")
    }

    override fun onLocalInvitationRefused(invitation: LocalInvitation?, response: String?) {
        Logger.debug(TAG, "onLocalInvitationRefused: calleeId=${invitation?.calleeId}")
    }

    override fun onLocalInvitationCanceled(invitation: LocalInvitation?) {
        Logger.debug(TAG, "onLocalInvitationCanceled: calleeId=${invitation?.calleeId}")
    }

    /**
     * The error code is logged raw; its meaning comes from the RTM SDK's invitation error codes.
     */
    override fun onLocalInvitationFailure(invitation: LocalInvitation?, errorCode: Int) {
        Logger.debug(
            TAG,
            "onLocalInvitationFailure: errCode=$errorCode calleeId=${invitation?.calleeId}"
        )
    }

    /**
     * From here on the invitation came from a peer, so callerId identifies who is calling.
     */
    override fun onRemoteInvitationReceived(invitation: RemoteInvitation?) {
        Logger.debug(TAG, "onRemoteInvitationReceived: callerId=${invitation?.callerId}")
    }

    override fun onRemoteInvitationAccepted(invitation: RemoteInvitation?) {
        Logger.debug(TAG, "onRemoteInvitationAccepted: callerId=${invitation?.callerId}")
    }

    override fun onRemoteInvitationRefused(invitation: RemoteInvitation?) {
        Logger.debug(TAG, "onRemoteInvitationRefused: callerId=${invitation?.callerId}")
    }

    override fun onRemoteInvitationCanceled(invitation: RemoteInvitation?) {
        Logger.debug(TAG, "onRemoteInvitationCanceled: callerId=${invitation?.callerId}")
    }

    /**
     * The field order differs from the local failure line: the caller id comes before the code.
     */
    override fun onRemoteInvitationFailure(invitation: RemoteInvitation?, errorCode: Int) {
        Logger.debug(
            TAG,
            "onRemoteInvitationFailure: callerId=${invitation?.callerId} errCode=$errorCode"
        )
    }

    /**
     * Same tag string as LoggingResultCallback and VideoCallClientListener, so all three log under
     * one tag.
     */
    companion object {
        private const val TAG = "VideoCallViewModel"
    }
}
