package model;

/**
 * One message of the customer-service chat history: its text, its type (1 bot, 2 agent, 3 player
 * ticket, 10 rating), and whether it touched the network-check or other tags.
 */
public class ChatMessage {
    private String text = "";
    private String timeStamp = "";
    private String localPath = "";
    private String remark = "";
    private int type;
    private int networkFlag;
    private int otherFlag;

    public String getText() { return text; }
    public String getContent() { return text; }
    public String getTimeStamp() { return timeStamp; }
    public String getLocalPath() { return localPath; }
    public String getRemark() { return remark; }
    public int getMessageType() { return type; }
    public int getType() { return type; }
    public int getNetworkFlag() { return networkFlag; }
    public int getOtherFlag() { return otherFlag; }
}
