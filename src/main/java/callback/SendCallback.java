/*
 * Schedules a task on the given timer that reports the time stamp to UploadNotifier.notifyFailure
 * after 30000 ms. The task runs on the timer's thread.
 */
package callback;

import java.util.Timer;
import java.util.TimerTask;

import upload.UploadNotifier;

/** The send timeout of a shown message: unless answered within 30 s, the message is marked failed. */
public class SendCallback {
    public SendCallback(Timer timer, final String timeStamp) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                UploadNotifier.notifyFailure(timeStamp);
            }
        }, 30 * 1000);
    }
}
