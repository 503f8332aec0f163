/*
 * Shows and updates one loading dialog through a static Handler, so showing it and changing its
 * cancelable flag are queued as messages rather than run inline. createDialog must come first: it
 * stores the dialog and posts a show message. postCancelable posts an update, and dismissDialog
 * drops any show still in the queue before closing the dialog.
 */
package sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import widget.LoadingDialog;

import model.ChatMessage;

public class  LoadingDialogManager {
    private LoadingDialog dialog;

    private static LoadingDialogManager instance ;

    public static LoadingDialogManager getInstance(){
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }
    /**
     * Message code 0 shows the current dialog and code 4 applies the Boolean in obj as its
     * cancelable flag; any other code is ignored.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LoadingDialogManager.getInstance().showDialog();
                    break;

                case 4:
                    LoadingDialogManager.getInstance().setCancelable((Boolean) msg.obj);
                    break;
            }
        }
    };
    private LoadingDialogManager() {

    }
    private void setCancelable(boolean cancelable) {
        // The flag is applied only if the dialog is on screen when the message is handled;
        // otherwise the update is lost.
        if (dialog != null && dialog.isShowing()) {
            dialog.updateCancelable(cancelable);
        }
    }

    private void showDialog(){
        if (dialog != null && !dialog.isShowing()) {
            dialog.showLoading();
        }
    }
    public void dismissDialog(){
        // Removing queued show messages means that a dismiss issued right after createDialog keeps
        // the dialog from appearing later.
        handler.removeMessages(0);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void postCancelable(boolean cancelable) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = cancelable;
        handler.sendMessage(msg);
    }

    public void createDialog(Activity activity, String email, ChatMessage msg){
        dialog = new LoadingDialog(activity, email, msg);
        Message message = Message.obtain();
        message.what = 0;
        handler.sendMessage(message);
    }

}
