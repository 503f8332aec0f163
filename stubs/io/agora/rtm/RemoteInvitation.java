// Stand-in for Agora RTM SDK's io.agora.rtm.RemoteInvitation: a call invitation this user receives.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;

    public RemoteInvitation(String callerId) {
        this.callerId = callerId;
    }

    public String getCallerId() {
        return callerId;
    }
}
