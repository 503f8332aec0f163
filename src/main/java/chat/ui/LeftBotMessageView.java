/*
 * MessageView for bot messages, built on the aihelp_msg_left layout. findViews looks up the text
 * view by its resource name through LocaleResources, and bindData, which depends on that lookup,
 * shows the message content in it.
 */
package chat.ui;

import android.app.Activity;
import android.widget.TextView;

import app.chat2.LocaleResources;
import model.ChatMessage;

/** The bot's bubble on the left side of the chat. */
public class LeftBotMessageView extends MessageView {
    private TextView msgTextView;

    public LeftBotMessageView(Activity activity, ChatMessage message) {
        super(activity, message, "aihelp_msg_left");
    }

    @Override
    protected void findViews() {
        msgTextView = (TextView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_msg_left_text"));
    }

    @Override
    protected void bindData() {
        msgTextView.setText(message.getContent());
    }
}
