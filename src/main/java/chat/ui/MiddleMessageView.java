/*
 * Centered message bubble that shows the message text in the aihelp_msg_middle layout.
 */
package chat.ui;

import android.app.Activity;
import android.widget.TextView;

import app.chat2.LocaleResources;
import model.ChatMessage;

public class MiddleMessageView extends MessageView {
    private TextView msgTextView;

    @Override
    protected void bindData() {
        msgTextView.setText(message.getContent());
        // The plain setTextSize overload uses scaled pixels, so the text is 14 sp.
        msgTextView.setTextSize(14);
    }

    public MiddleMessageView(Activity activity, ChatMessage message) {
        super(activity, message, "aihelp_msg_middle");
    }

    @Override
    protected void findViews() {
        msgTextView = (TextView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_msg_middle_text"));
    }

}
