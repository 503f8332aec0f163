// Stand-in for Agora RTM SDK's io.agora.rtm.RtmCallManager: sends, cancels, accepts and refuses call invitations
// through the in-process network (com.fendelix.stub.agora.AgoraNetwork). A callee whose app runs here gets a
// RemoteInvitation; any other callee is answered as its app would, from its state on the backend stand-in: online and
// free accepts and joins the invitation's RTC channel (and leaves it when the caller does), otherwise it refuses.
package io.agora.rtm;

import com.fendelix.stub.agora.AgoraNetwork;

public class RtmCallManager {
    /** LocalInvitationError.LOCAL_INVITATION_ERR_NOT_LOGGEDIN of the SDK. */
    public static final int LOCAL_INVITATION_ERR_NOT_LOGGEDIN = 4;

    private final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /**
     * No expiry timer runs here. An invitation sent to a callee whose app runs in this process
     * stays pending until it is answered or cancelled, whereas the SDK fails it with an expiry
     * error.
     */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            String callerId = client.userId;
            if (callerId == null) {
                if (callback != null) callback.onFailure(new ErrorInfo(LOCAL_INVITATION_ERR_NOT_LOGGEDIN, "not logged in"));
                if (listener != null) listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_NOT_LOGGEDIN);
                return;
            }
            invitation.sender = this;
            if (callback != null) callback.onSuccess(null);
            String calleeId = invitation.getCalleeId();
            Object peer = AgoraNetwork.client(calleeId);
            if (peer instanceof RtmClient) {
                RtmCallEventListener callee = ((RtmClient) peer).getRtmCallManager().listener;
                if (listener != null) listener.onLocalInvitationReceivedByPeer(invitation);
                if (callee != null) callee.onRemoteInvitationReceived(new RemoteInvitation(callerId, invitation));
                return;
            }
            int state = AgoraNetwork.backendState(calleeId);
            if (state < 0) {
                // An offline callee is reported here as a refusal with the response "offline". The
                // SDK reports onLocalInvitationFailure with its peer-offline error instead.
                refused(invitation, "offline");
                return;
            }
            if (listener != null) listener.onLocalInvitationReceivedByPeer(invitation);
            if (state != AgoraNetwork.STATE_ONLINE) {
                refused(invitation, "busy");
                return;
            }
            invitation.setResponse("accept");
            if (listener != null) listener.onLocalInvitationAccepted(invitation, invitation.getResponse());
            String channel = invitation.getChannelId();
            if (channel == null) return;
            AgoraNetwork.addChannelListener(new AgoraNetwork.ChannelListener() {
                @Override
                public void onJoined(String ch, String account) {
                }

                @Override
                public void onLeft(String ch, String account) {
                    if (!ch.equals(channel) || !account.equals(callerId)) return;
                    AgoraNetwork.removeChannelListener(this);
                    AgoraNetwork.leave(channel, calleeId);
                }
            });
            AgoraNetwork.join(channel, calleeId);
        });
    }

    private void refused(LocalInvitation invitation, String response) {
        invitation.setResponse(response);
        if (listener != null) listener.onLocalInvitationRefused(invitation, response);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            Object peer = AgoraNetwork.client(invitation.getCalleeId());
            if (peer instanceof RtmClient) {
                RtmCallEventListener callee = ((RtmClient) peer).getRtmCallManager().listener;
                if (callee != null) callee.onRemoteInvitationCanceled(new RemoteInvitation(client.userId, invitation));
            }
            if (listener != null) listener.onLocalInvitationCanceled(invitation);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            invitation.local.setResponse(invitation.getResponse());
            RtmCallManager caller = invitation.local.sender;
            if (caller != null && caller.listener != null) {
                caller.listener.onLocalInvitationAccepted(invitation.local, invitation.getResponse());
            }
            if (listener != null) listener.onRemoteInvitationAccepted(invitation);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            invitation.local.setResponse(invitation.getResponse());
            RtmCallManager caller = invitation.local.sender;
            if (caller != null && caller.listener != null) {
                caller.listener.onLocalInvitationRefused(invitation.local, invitation.getResponse());
            }
            if (listener != null) listener.onRemoteInvitationRefused(invitation);
            if (callback != null) callback.onSuccess(null);
        });
    }
}
