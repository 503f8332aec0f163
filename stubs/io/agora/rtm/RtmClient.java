// Stand-in for Agora RTM SDK's io.agora.rtm.RtmClient: logs in to the in-process network
// (com.fendelix.stub.agora.AgoraNetwork) and sends peer messages through it. Callbacks come on the network's thread.
package io.agora.rtm;

import android.content.Context;

import com.fendelix.stub.agora.AgoraNetwork;

public class RtmClient {
    /** RtmStatusCode.ConnectionState / ConnectionChangeReason values the listener receives. */
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;
    /** PeerMessageError / LoginError values. */
    public static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 4;
    public static final int ERR_NOT_LOGGED_IN = 102;
    public static final int LOGIN_ERR_INVALID_ARGUMENT = 3;

    final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    /**
     * The token is not checked; login fails here only for a null or empty user id.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "invalid user id"));
                return;
            }
            // A second login switches to the new user id instead of failing as already logged in,
            // as the SDK does.
            if (this.userId != null) AgoraNetwork.logout(this.userId, this);
            this.userId = userId;
            AgoraNetwork.login(userId, this);
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            if (userId != null) AgoraNetwork.logout(userId, this);
            userId = null;
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /**
     * The options are ignored, so offline and historical messaging have no effect here.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        AgoraNetwork.worker.execute(() -> {
            String from = userId;
            if (from == null) {
                if (callback != null) callback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Object peer = AgoraNetwork.client(peerId);
            if (peer instanceof RtmClient) {
                ((RtmClient) peer).listener.onMessageReceived(message, from);
            } else if (AgoraNetwork.backendState(peerId) <= 0) {
                if (callback != null) callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer unreachable"));
                return;
            }
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void release() {
        if (userId != null) AgoraNetwork.logout(userId, this);
        userId = null;
    }
}
