// Stand-in for Agora RTC SDK 3.x io.agora.rtc.RtcEngine. Channels are kept by the in-process network
// (com.fendelix.stub.agora.AgoraNetwork): joining reports onJoinChannelSuccess, then onUserJoined for each member
// already there or joining later, onUserOffline when one leaves, and onLeaveChannel on leaving. There is no camera,
// codec or renderer here: renderer views are plain SurfaceViews and the canvases are only kept.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import com.fendelix.stub.agora.AgoraNetwork;

import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine implements AgoraNetwork.ChannelListener {
    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_REFUSED = -5;
    public static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private String account;
    private long joinedAt;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and appId are ignored, so any App ID value creates the engine; the SDK rejects
     * an invalid App ID.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
            AgoraNetwork.addChannelListener(instance);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        AgoraNetwork.removeChannelListener(instance);
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return ERR_OK;
    }

    /**
     * The token is ignored, so a missing, wrong or expired token never stops a join here as it can
     * in the SDK.
     */
    public synchronized int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channelName == null || channelName.isEmpty() || userAccount == null || userAccount.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) return ERR_REFUSED;
        channel = channelName;
        account = userAccount;
        joinedAt = System.currentTimeMillis();
        int uid = AgoraNetwork.uidOf(userAccount);
        java.util.List<String> members = AgoraNetwork.join(channelName, userAccount);
        AgoraNetwork.worker.execute(() -> {
            handler.onJoinChannelSuccess(channelName, uid, 0);
            for (String member : members) userJoined(member);
        });
        return ERR_OK;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return ERR_OK;
        String left = channel;
        channel = null;
        remoteCanvas = null;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        AgoraNetwork.leave(left, account);
        AgoraNetwork.worker.execute(() -> handler.onLeaveChannel(stats));
        return ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvas = remote;
        return ERR_OK;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return ERR_OK;
    }

    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        String a = AgoraNetwork.accountOf(uid);
        if (a == null) return ERR_INVALID_ARGUMENT;
        userInfo.uid = uid;
        userInfo.userAccount = a;
        return ERR_OK;
    }

    private void userJoined(String member) {
        int uid = AgoraNetwork.uidOf(member);
        UserInfo info = new UserInfo();
        getUserInfoByUid(uid, info);
        handler.onUserInfoUpdated(uid, info);
        // Elapsed is always 0 here; the SDK passes the milliseconds from the local join until this
        // callback.
        handler.onUserJoined(uid, 0);
    }

    @Override
    public void onJoined(String ch, String member) {
        if (ch.equals(channel) && !member.equals(account)) userJoined(member);
    }

    @Override
    public void onLeft(String ch, String member) {
        if (ch.equals(channel) && !member.equals(account)) handler.onUserOffline(AgoraNetwork.uidOf(member), USER_OFFLINE_QUIT);
    }
}
