// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversation: a one-to-one chat as the user logged in
// sees it when it was read (id "c2c_" + the peer's id).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, int unreadCount, boolean pinned, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.pinned = pinned;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Looked up from the current profile, nickname else user id; Tencent IM's conversation stores
     * its show name, a friend remark first.
     */
    public String getShowName() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        return p == null || p.getNickName() == null || p.getNickName().isEmpty() ? userID : p.getNickName();
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        return p == null ? null : p.getFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
