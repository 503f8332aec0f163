/*
 * Holds one history message as plain fields. Most are read-only from outside; only the upload
 * state, uploaded URL, rating and suggestion id can be changed after creation.
 */
package model;

/**
 * One message of the customer-service chat history: its text, its type (1 bot, 2 agent, 3 player
 * ticket, 10 rating), and whether it touched the network-check or other tags.
 */
public class ChatMessage {
    /**
     * String fields start empty rather than null, so the getters of fields without a setter return
     * a non-null value.
     */
    private String text = "";
    private String timeStamp = "";
    private String localPath = "";
    private String remark = "";
    private int type;
    private int networkFlag;
    private int otherFlag;
    private String url = "";
    private String mediaType = "";
    private String taskId = "";
    private String taskLabel = "";
    private String uploadedUrl = "";
    private boolean uploading;
    private boolean uploaded;
    private String messageId = "";
    private String extraMsg = "";
    private String imageName = "";
    private int status;
    private int rating;
    private int suggestionId;
    private int suggestionCount;
    private int evaluationFlag;
    private String criticText = "";
    private String storeReviewText = "";

    public String getText() { return text; }
    /**
     * Reads the same field as getText.
     */
    public String getContent() { return text; }
    public String getTimeStamp() { return timeStamp; }
    public String getLocalPath() { return localPath; }
    public String getRemark() { return remark; }
    public int getMessageType() { return type; }
    /**
     * Same value as getMessageType.
     */
    public int getType() { return type; }
    public int getNetworkFlag() { return networkFlag; }
    public int getOtherFlag() { return otherFlag; }
    public String getUrl() { return url; }
    public String getMediaType() { return mediaType; }
    public String getTaskId() { return taskId; }
    public String getTaskLabel() { return taskLabel; }
    public boolean isUploading() { return uploading; }
    /**
     * Set by callers around an upload; nothing in this class changes it.
     */
    public void setUploading(boolean uploading) { this.uploading = uploading; }
    public void setUploadedUrl(String uploadedUrl) { this.uploadedUrl = uploadedUrl; }
    /**
     * Recomputes uploaded from scratch: an id equal to this message's taskId sets it to true, and
     * any other id, or null, sets it to false.
     */
    public void markUploaded(String taskId) { uploaded = this.taskId.equals(taskId); }
    public String getMessageId() { return messageId; }
    public String getExtraMsg() { return extraMsg; }
    public String getImageName() { return imageName; }
    public int getStatus() { return status; }
    public int getRating() { return rating; }
    /**
     * Stores the rating as given; no range is checked.
     */
    public void setRating(int rating) { this.rating = rating; }
    public void setSuggestionId(int suggestionId) { this.suggestionId = suggestionId; }
    public int getSuggestionCount() { return suggestionCount; }
    public int getEvaluationFlag() { return evaluationFlag; }
    public String getCriticText() { return criticText; }
    public String getStoreReviewText() { return storeReviewText; }
}
