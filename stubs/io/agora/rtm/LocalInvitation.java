// Stand-in for Agora RTM SDK's io.agora.rtm.LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content;
    private String channelId;
    private String response;
    RtmCallManager sender;

    public LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /** The callee's answer text, set when it accepts or refuses. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}
