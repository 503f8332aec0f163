/*
 * Gives RTM client events default bodies that only log, so an implementer overrides just the ones
 * it handles.
 */
package video.call

import app.chat2.Logger
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

interface VideoCallClientListener : RtmClientListener {
    override fun onPeersOnlineStatusChanged(peersOnlineStatus: MutableMap<String, Int>?) {
        Logger.debug(TAG, "onPeersOnlineStatusChanged: $peersOnlineStatus")
    }

    /**
     * Logs only the message type, not its text or the peer id.
     */
    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        Logger.debug(TAG, "onMessageReceived: messageType=${message?.messageType}")
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        Logger.debug(TAG, "onConnectionStateChanged: state=$state, reason=$reason")
    }

    companion object {
        private const val TAG = "VideoCallViewModel"
    }
}
