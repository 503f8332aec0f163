// Stand-in for Agora RTM SDK's io.agora.rtm.RemoteInvitation: a call invitation this user receives.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    final LocalInvitation local;
    private String response;

    RemoteInvitation(String callerId, LocalInvitation local) {
        this.callerId = callerId;
        this.local = local;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return local.getContent();
    }

    public String getChannelId() {
        return local.getChannelId();
    }

    public String getResponse() {
        return response;
    }

    /** The answer text the caller receives with the accept or refusal. */
    public void setResponse(String response) {
        this.response = response;
    }
}
