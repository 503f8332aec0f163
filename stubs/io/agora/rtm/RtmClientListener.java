// Stand-in for Agora RTM SDK's io.agora.rtm.RtmClientListener (the callbacks the app handles).
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
