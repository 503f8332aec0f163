// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.ChatMainActivity: the customer-service chat
// screen, keeping its messages in memory (see ChatPane). The fields are the views the app's code switches.
package com.ljoy.chatbot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMainActivity extends Activity {
    private final ChatPane pane = new ChatPane();
    public boolean showVip;
    public View textLayout, imageLayout, videoLayout;
    public ImageView fullImage, loadingAnim;
    public VideoView videoView;
    public ListView msgListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pane.createView(this));
        textLayout = pane.textLayout;
        imageLayout = pane.imageLayout;
        videoLayout = pane.videoLayout;
        fullImage = pane.fullImage;
        loadingAnim = pane.loadingAnim;
        videoView = pane.videoView;
        msgListView = pane.msgListView;
    }

    public void addMessage(Map<String, String> message) {
        pane.add(true, -1, message);
    }

    public void addMessageAt(int index, Map<String, String> message) {
        pane.add(true, index, message);
    }

    public void clearConversation() {
        pane.clear(true);
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getConversationDataList() {
        return (ArrayList<T>) pane.conversationData;
    }

    public void setConversationDataList(ArrayList<?> list) {
        pane.conversationData = list;
    }

    public void showProgressBarLoading() {
        pane.setLoading(true);
    }

    public void hideProgressBarLoading() {
        pane.setLoading(false);
    }

    public boolean isShowConversation() {
        return pane.showConversation;
    }

    public void refreshConversationView() {
        pane.showConversation();
    }

    public void refreshConversationListView() {
        pane.refresh();
    }

    public void refreshConversationEvaluation() {
        pane.refresh();
    }

    public void refreshVipView() {
        pane.set("vip", String.valueOf(showVip));
    }

    public void refreshMsgFromClient(Map<String, String> message) {
        pane.add(false, -1, message);
    }

    /** tags: the app's tag entries offered with the reply; the plain view does not show them. */
    public void refreshMsgListFromServer(Map<String, String> message, List<?> tags) {
        pane.add(false, -1, message);
    }

    /** A question the local bot could not answer, kept for the agent. */
    public void sendBotMessage(String message) {
        pane.add(false, -1, new HashMap<>(), "msg", message, "toAgent", "1");
    }

    public void sendNetworkPing(String imgFlag, String host, String timeStamp, int type) {
        pane.add(true, -1, new HashMap<>(), "msg", host, "imgFlag", imgFlag, "timeStamp", timeStamp,
                "pingType", String.valueOf(type));
    }

    public void setConversationEvaluation(String link, String rateStore) {
        pane.set("evaluationLink", link);
        pane.set("rateStore", rateStore);
    }

    public void setFlag(int flag) {
        pane.set("flag", String.valueOf(flag));
    }

    public void setMsgCommentFlag(String ticketId, String timeStamp, int isLike, String feedback) {
        pane.update(timeStamp, "ticketId", ticketId, "commentStatus", String.valueOf(isLike), "feedback", feedback);
    }

    public void showConversationInList(String name, String pic, Map<String, String> message, int index) {
        pane.add(true, -1, message, "name", name, "pic", pic);
    }

    public void showMsgInList(String id, String type, Map<String, String> message, int index) {
        pane.add(false, -1, message, "id", id, "type", type);
    }

    /** callback: the app's send callback (a timeout that marks the message failed); not called here. */
    public void showMySelfConversationInList(String name, String pic, Map<String, String> message, int index,
                                             int msgStatus, Object callback) {
        pane.add(true, -1, message, "name", name, "pic", pic, "msgStatus", String.valueOf(msgStatus));
    }

    public void onUploadResult(String url, String fileType, String timeStamp) {
        pane.update(timeStamp, "msg", url, "imgFlag", fileType);
    }

    public void setBottomArena(boolean shown) {
        pane.setBottomArena(shown);
    }

    public void sendEvaluation(int rating, String keys, String text) {
        pane.set("rating", String.valueOf(rating));
        pane.set("ratingKeys", keys);
        pane.set("ratingText", text);
    }
}
