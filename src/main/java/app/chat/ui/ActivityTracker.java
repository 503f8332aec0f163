/*
 * Keeps static references to the chat screens so other classes, such as the media click listener,
 * can reach the one showing without being given a context. The chat activity and chat fragment
 * slots exclude each other. getActivity chooses among the generic, chat and FAQ slots.
 */
package app.chat.ui;

import android.app.Activity;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.FAQActivity;
import com.ljoy.chatbot.WebViewActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

public class ActivityTracker {

    private static Activity currentActivity;
    private static ChatMainActivity chatMainActivity;
    private static WebViewActivity webViewActivity;
    private static FAQActivity faqActivity;
    private static ChatMainFragment chatMainFragment;

    // region Getters and Setters

    public static void setChatMainActivity(ChatMainActivity currentActivity) {
        ActivityTracker.chatMainActivity = currentActivity;
        // Clearing the fragment here, and the activity in setChatMainFragment, means at most one
        // chat host is set at a time, so callers that try the activity first never also find a
        // fragment.
        ActivityTracker.chatMainFragment = null;
    }

    public static void setChatMainFragment(ChatMainFragment currentFragment) {
        ActivityTracker.chatMainFragment = currentFragment;
        ActivityTracker.chatMainActivity = null;
    }

    public static ChatMainFragment getChatMainFragment() {
        return chatMainFragment;
    }

    public static FAQActivity getFaqActivity() {
        return faqActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        ActivityTracker.currentActivity = currentActivity;
    }

    public static ChatMainActivity getChatMainActivity() {
        return chatMainActivity;
    }

    public static WebViewActivity getWebViewActivity() {
        return webViewActivity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Tries the current activity, then the chat activity, then the FAQ activity, which may itself
     * be null; the web view and fragment slots are never returned here.
     */
    public static Activity getActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }

        if (chatMainActivity != null) {
            return chatMainActivity;
        }

        return faqActivity;
    }

    public static void setFaqActivity(FAQActivity currentActivity) {
        ActivityTracker.faqActivity = currentActivity;
    }

    public static void setWebViewActivity(WebViewActivity currentActivity) {
        ActivityTracker.webViewActivity = currentActivity;
    }

    // endregion
}
