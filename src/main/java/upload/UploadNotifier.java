/*
 * notifyFailure reports to the tracked chat activity and to the tracked fragment, skipping
 * whichever is null. Each call passes two empty strings ahead of the timestamp.
 */
package upload;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import app.chat.ui.ActivityTracker;

/** Tells the open chat screen that the file sent at a timestamp failed to upload (empty url). */
public final class UploadNotifier {
    private UploadNotifier() {
    }

    public static void notifyFailure(String timestamp) {
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        if (activity != null) activity.onUploadResult("", "", timestamp);
        if (fragment != null) fragment.getUploadResult("", "", timestamp);
    }
}
