/*
 * A dialog whose only content is a ProgressBar. The back key and outside taps do nothing until
 * updateCancelable(true) is called. showLoading and updateCancelable are thin calls straight onto
 * Dialog.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import model.ChatMessage;

/** The SDK's modal progress shown while a ticket form (email, message) is being submitted. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, String email, ChatMessage message) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    public void showLoading() {
        show();
    }

    public void updateCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
