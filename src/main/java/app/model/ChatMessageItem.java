/*
 * A mutable bean for one message of the chat history, with plain getters and setters. The string
 * fields start as empty strings rather than null. timeStamp and msgStatus start at 0 until they
 * are set.
 */
package app.model;

/** One message of the chat history as the server returns it at login, keyed by its timestamp. */
public class ChatMessageItem {
    private String msg = "";
    private String gmName = "";
    private String nickname = "";
    private long timeStamp;
    private String localFilePath = "";
    private int msgStatus;
    private String remark = "";

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getGmName() { return gmName; }
    public void setGmName(String gmName) { this.gmName = gmName; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public String getLocalFilePath() { return localFilePath; }
    public void setLocalFilePath(String localFilePath) { this.localFilePath = localFilePath; }
    public int getMsgStatus() { return msgStatus; }
    public void setMsgStatus(int msgStatus) { this.msgStatus = msgStatus; }
    public void setRemark(String remark) { this.remark = remark; }
}
