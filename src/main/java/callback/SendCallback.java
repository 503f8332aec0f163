package callback;

import java.util.Timer;
import java.util.TimerTask;

import upload.UploadNotifier;

/** The send timeout of a shown message: unless cancelled within 30 s, the message is marked failed. */
public class SendCallback {
    private final Timer timer;

    public SendCallback(Timer timer, final String timeStamp) {
        this.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                UploadNotifier.notifyFailure(timeStamp);
            }
        }, 30 * 1000);
    }

    public void cancel() {
        timer.cancel();
    }
}
