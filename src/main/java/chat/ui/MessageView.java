/*
 * Template base for one chat bubble. The constructor inflates a named layout into a new
 * LinearLayout and lets the subclass look up its views. getView binds the message data on each
 * call and returns that same container.
 */
package chat.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.chat2.LocaleResources;
import model.ChatMessage;

public abstract class MessageView {



    protected Activity activity;
    protected ChatMessage message;
    protected LinearLayout contentView;

    public MessageView(Activity activity, ChatMessage message, String layoutName) {
        this.activity = activity;
        this.message = message;
        int leftAreaID = LocaleResources.getResourceId(activity, "layout", layoutName);
        this.contentView = new LinearLayout(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(leftAreaID, contentView, true);
            // findViews runs inside the super constructor, before subclass field initializers, so
            // subclasses must not give initial values to fields it assigns; it is skipped when no
            // inflater is available.
            findViews();
        }
    }

    public LinearLayout getView() {
        bindData();
        return contentView;
    }

    protected abstract void findViews();

    protected abstract void bindData();
}
