// Stand-in for Agora RTM SDK's io.agora.rtm.SendMessageOptions (delivery options of a peer message).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
