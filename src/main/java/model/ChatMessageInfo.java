/*
 * Plain field holder for the player's identity and request extras. ProbeSettings writes the user
 * id, name, server id, member flag and custom data; the other fields have no setter.
 */
package model;

/**
 * The signed-in player as the customer-service SDK knows it (set through ProbeSettings), plus the
 * language and push registration its requests carry.
 */
public class ChatMessageInfo {
    /**
     * Strings start empty, not null.
     */
    private String userId = "";
    private String userName = "";
    private String userPic = "";
    private String serverId = "";
    private String memberFlag = "";
    private String customData = "";
    private String deviceToken = "";
    private String language = "";
    private int pushPlatform;
    private String messageId = "";
    private String messageType = "";

    public String getUserId() { return userId; }
    /**
     * Replaces the value that getUserId, getUid and getPlayerId all return.
     */
    public void setUserId(String userId) { this.userId = userId; }
    /** The player uid is the user id. */
    public String getUid() { return userId; }
    /**
     * Like getUid, another name for the user id.
     */
    public String getPlayerId() { return userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserPic() { return userPic; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getMemberFlag() { return memberFlag; }
    public void setMemberFlag(String memberFlag) { this.memberFlag = memberFlag; }
    public String getCustomData() { return customData; }
    /**
     * Receives the JSON text of the custom-data map, or an empty string when ProbeSettings was
     * given null.
     */
    public void setCustomData(String customData) { this.customData = customData; }
    public String getDeviceToken() { return deviceToken; }
    /**
     * Returns the same device token as getDeviceToken.
     */
    public String getParseRegisterId() { return deviceToken; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public int getPushPlatform() { return pushPlatform; }
    public String getMessageId() { return messageId; }
    public String getMessageType() { return messageType; }

    /** No network state is tracked, so the player counts as online. */
    public boolean isOffline() { return false; }
}
