// Stand-in for Agora RTM SDK's io.agora.rtm.LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;

    public LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }
}
