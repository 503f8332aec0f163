// Stand-in for Agora RTM SDK's io.agora.rtm.RtmMessage (a peer-to-peer text message).
package io.agora.rtm;

public class RtmMessage {
    /** RtmMessageType.TEXT of the SDK. */
    public static final int TYPE_TEXT = 1;

    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getMessageType() {
        return TYPE_TEXT;
    }
}
