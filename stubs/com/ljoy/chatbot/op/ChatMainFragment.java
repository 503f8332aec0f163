// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.op.ChatMainFragment: the fragment form of the
// customer-service chat screen, keeping its messages in memory (see ChatPane). The fields are the views the app's
// code switches (rl1 text, rl2 image, rl3 video).
package com.ljoy.chatbot.op;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.ljoy.chatbot.ChatPane;
import com.ljoy.chatbot.ChatPaneHost;
import com.ljoy.chatbot.view.BackHandledFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMainFragment extends BackHandledFragment implements ChatPaneHost {
    private final ChatPane pane = new ChatPane();
    public boolean goShowVip;
    public View rl1, rl2, rl3;
    public ImageView fullImage, load_vedio_anim;
    public VideoView mVideoView;
    public ListView msgListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = pane.createView(inflater.getContext());
        rl1 = pane.textLayout;
        rl2 = pane.imageLayout;
        rl3 = pane.videoLayout;
        fullImage = pane.fullImage;
        load_vedio_anim = pane.loadingAnim;
        mVideoView = pane.videoView;
        msgListView = pane.msgListView;
        return root;
    }

    @Override
    public ChatPane pane() {
        return pane;
    }

    public void refreshConversationListFromServr(Map<String, String> message) {
        pane.add(true, -1, message);
    }

    public void refreshConversationListFromClient(int index, Map<String, String> message) {
        pane.add(true, index, message);
    }

    public void clearConversationDataList() {
        pane.clear(true);
    }

    public void setShowProgressBarLoading() {
        pane.setLoading(true);
    }

    public void setHideProgressBarLoading() {
        pane.setLoading(false);
    }

    public boolean getisShowConversation() {
        return pane.showConversation;
    }

    public void showConversation() {
        pane.showConversation();
    }

    public void refresConversationListView() {
        pane.refresh();
    }

    public void runRefreshConversationView() {
        pane.set("vip", String.valueOf(goShowVip));
    }

    public void refreshMsgListFromClient(Map<String, String> message) {
        pane.add(false, -1, message);
    }

    /** tags: the app's tag entries offered with the reply; the plain view does not show them. */
    public void refreshMsgListFromServr(Map<String, String> message, List<?> tags) {
        pane.add(false, -1, message);
    }

    /** A question the local bot could not answer, kept for the agent. */
    public void doAIBOTSendMsg(String message) {
        pane.add(false, -1, new HashMap<>(), "msg", message, "toAgent", "1");
    }

    public void doSendConversationNetworkPingMsg(String imgFlag, String host, String timeStamp, int type) {
        pane.add(true, -1, new HashMap<>(), "msg", host, "imgFlag", imgFlag, "timeStamp", timeStamp,
                "pingType", String.valueOf(type));
    }

    public void refreshConversationFlag(int flag) {
        pane.set("flag", String.valueOf(flag));
    }

    public void getUploadResult(String url, String fileType, String timeStamp) {
        pane.uploadResult(url, fileType, timeStamp);
    }
}
