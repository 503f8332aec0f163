/*
 * Every dispatch method hands the reply to show. show turns the reply's top-level JSON fields into
 * a string map. It then refreshes the message list of whichever chat activity and chat fragment
 * ActivityTracker holds at that moment.
 */
package app.chatbot;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.chat.ui.ActivityTracker;

/** Hands the local bot's replies (JSON text) to the open chat screen as server messages. */
public final class ChatEventDispatcher {
    private static final ChatEventDispatcher INSTANCE = new ChatEventDispatcher();

    public static ChatEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchWelcome(boolean fromServer, String reply) {
        show(reply);
    }

    public void dispatchWelcomeReply(String reply) {
        show(reply);
    }

    public void dispatchReply(String reply, String question) {
        show(reply);
    }

    private void show(String reply) {
        Map<String, String> message = new HashMap<>();
        try {
            JSONObject json = new JSONObject(reply);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns numbers and nested objects into text, e.g. {"a":1} becomes the
                // entry a -> "1".
                message.put(key, json.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Text that is not a JSON object is logged and dropped, so no screen is refreshed.
            return;
        }
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        // When both screens are open, both are refreshed. When neither is open, the message is
        // dropped.
        if (activity != null) activity.refreshMsgListFromServer(message, null);
        if (fragment != null) fragment.refreshMsgListFromServr(message, null);
    }
}
