/*
 * Builds chat rows by choosing a view class from each message's type, creating a new view for
 * every position, and leaves every row non-clickable.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import model.ChatMessage;
import chat.ui.EvaluationView;
import chat.ui.LeftBotMessageView;
import chat.ui.MiddleMessageView;
import chat.ui.RightMessageView;

public class MessageAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's list is held by reference, so messages added to it are counted by the next
     * getCount.
     */
    private ArrayList<ChatMessage> items;

    public MessageAdapter(Activity activity, ArrayList<ChatMessage> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage msg = this.items.get(position);
        int msgType = msg.getMessageType();
        // Type 10 gives an evaluation row, 1 a left bot message, 0 a right message, and any other
        // value a middle message; convertView is never reused.
        return (10 == msgType ? new EvaluationView(this.activity, msg)
                : 1 == msgType ? new LeftBotMessageView(this.activity, msg)
                : msgType == 0 ? new RightMessageView(this.activity, msg)
                : new MiddleMessageView(this.activity, msg)).getView();
    }
}
