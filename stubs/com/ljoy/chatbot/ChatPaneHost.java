// Part of the com.ljoy.chatbot stand-in: the chat screen calls that ChatMainActivity and op.ChatMainFragment share
// under one name, run on the host's ChatPane.
package com.ljoy.chatbot;

import java.util.ArrayList;
import java.util.Map;

public interface ChatPaneHost {
    ChatPane pane();

    @SuppressWarnings("unchecked")
    default <T> ArrayList<T> getConversationDataList() {
        return (ArrayList<T>) pane().conversationData;
    }

    default void setConversationDataList(ArrayList<?> list) {
        pane().conversationData = list;
    }

    default void refreshConversationEvaluation() {
        pane().refresh();
    }

    default void setConversationEvaluation(String link, String rateStore) {
        pane().set("evaluationLink", link);
        pane().set("rateStore", rateStore);
    }

    default void setMsgCommentFlag(String ticketId, String timeStamp, int isLike, String feedback) {
        pane().update(timeStamp, "ticketId", ticketId, "commentStatus", String.valueOf(isLike), "feedback", feedback);
    }

    default void showConversationInList(String name, String pic, Map<String, String> message, int index) {
        pane().add(true, -1, message, "name", name, "pic", pic);
    }

    default void showMsgInList(String id, String type, Map<String, String> message, int index) {
        pane().add(false, -1, message, "id", id, "type", type);
    }

    /** callback: the app's send callback (a timeout that marks the message failed); not called here. */
    default void showMySelfConversationInList(String name, String pic, Map<String, String> message, int index,
                                             int msgStatus, Object callback) {
        pane().add(true, -1, message, "name", name, "pic", pic, "msgStatus", String.valueOf(msgStatus));
    }

    default void setBottomArena(boolean shown) {
        pane().setBottomArena(shown);
    }

    default void sendEvaluation(int rating, String keys, String text) {
        pane().set("rating", String.valueOf(rating));
        pane().set("ratingKeys", keys);
        pane().set("ratingText", text);
    }
}
