// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessage: a one-to-one message with one element.
// isSelf and userID (the other party) are seen from the user logged in now; a revoked message has status 6.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    private final String msgID = UUID.randomUUID().toString();
    private final int elemType;
    private final V2TIMElem elem;
    String sender;
    /** Users who deleted this message from their own history. */
    final java.util.Set<String> deletedFor = new java.util.HashSet<>();
    String receiver;
    long timestamp = System.currentTimeMillis() / 1000;
    int status = V2TIM_MSG_STATUS_SENDING;

    V2TIMMessage(int elemType, V2TIMElem elem, String sender) {
        this.elemType = elemType;
        this.elem = elem;
        this.sender = sender;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** Seconds since the epoch: creation time, then the time it was sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /** The sender's avatar, from the profile the sender set (null when none). */
    public String getFaceUrl() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(sender);
        return p == null ? null : p.getFaceUrl();
    }

    public String getNickName() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(sender);
        return p == null ? null : p.getNickName();
    }
}
