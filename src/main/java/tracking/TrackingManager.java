/*
 * Each call to start creates its own daemon Timer, so repeated calls schedule separate reports. A
 * daemon thread does not keep the process alive.
 */
package tracking;

import java.util.Timer;
import java.util.TimerTask;

import sdk.core.SdkCore;

/** Reports the tracked event once SdkCore.trackingTime seconds have passed, then allows a new one. */
public final class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        // trackingTime is read when start is called and converted from seconds to milliseconds, so
        // 30 gives 30000.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                SdkCore.getInstance().notifyEvent(SdkCore.trackingEvent);
                SdkCore.trackingStarted = false;
            }
        }, SdkCore.trackingTime * 1000);
    }
}
