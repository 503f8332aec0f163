// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.ChatMainActivity: the customer-service chat
// screen, keeping its messages in memory (see ChatPane). The fields are the views the app's code switches.
// While it is shown the SDK's code (ActivityTracker) reaches it, and it connects the SDK's chat client (the first
// time through startConnection, which the client then refuses, later through reconnectFromForeground) and
// disconnects it when it goes, unless a newer chat screen took its place in ActivityTracker; opened with the
// conversation flag "1" it shows the conversation with the agents.
package com.ljoy.chatbot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import app.chat.ui.ActivityTracker;
import app.chat4.ChatClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMainActivity extends Activity implements ChatPaneHost {
    public static final String SHOW_CONVERSATION_FLAG = "showConversationFlag";
    private static boolean connectedBefore;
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
        ActivityTracker.setChatMainActivity(this);
        if ("1".equals(getIntent().getStringExtra(SHOW_CONVERSATION_FLAG))) refreshConversationView();
        if (connectedBefore) ChatClient.getInstance().reconnectFromForeground(true);
        else ChatClient.getInstance().startConnection(true);
        connectedBefore = true;
    }

    @Override
    protected void onDestroy() {
        if (ActivityTracker.getChatMainActivity() == this) {
            ChatClient.getInstance().disconnectOnBackground();
            ActivityTracker.setChatMainActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public ChatPane pane() {
        return pane;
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

    public void setFlag(int flag) {
        pane.set("flag", String.valueOf(flag));
    }

    public void onUploadResult(String url, String fileType, String timeStamp) {
        pane.uploadResult(url, fileType, timeStamp);
    }
}
