/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the focused view.
 * With no focused view or no manager, nothing happens.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** After a message is sent, the soft keyboard of the chat screen is closed. */
final class ChatInputHelper {
    private ChatInputHelper() {
    }

    static void onMessageSend(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
