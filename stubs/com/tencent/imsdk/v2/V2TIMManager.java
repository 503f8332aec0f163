// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager: holds the user logged in in this process
// (there is no IM server; a login is accepted for any user id with a signature), the users' profiles (the anchors'
// ones as the IM server holds them: their profiles on the backend stand-in), and the message, conversation and
// offline push managers.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.fendelix.stub.backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String loginUser;

    private V2TIMManager() {
        try {
            for (JsonElement e : BackendServer.anchors()) {
                JsonObject anchor = e.getAsJsonObject();
                V2TIMUserFullInfo p = new V2TIMUserFullInfo();
                p.userID = anchor.get("userId").getAsString();
                p.setNickname(anchor.get("userName").getAsString());
                p.setFaceUrl(anchor.get("avatar").getAsString());
                profiles.put(p.userID, p);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            main.post(() -> callback.onError(V2TIMMessageManager.ERR_INVALID_PARAMETERS, "userID or userSig empty"));
            return;
        }
        loginUser = userID;
        main.post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) main.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            if (callback != null) main.post(() -> callback.onError(V2TIMMessageManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        info.userID = me;
        profiles.put(me, info);
        if (callback != null) main.post(callback::onSuccess);
    }

    /** Profiles of the anchors and of the users who have set one (others are left out). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> found = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo p = profiles.get(id);
            if (p != null) found.add(p);
        }
        main.post(() -> callback.onSuccess(found));
    }

    V2TIMUserFullInfo profile(String userID) {
        return userID == null ? null : profiles.get(userID);
    }
}
