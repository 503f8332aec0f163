// Stand-in for Adjust SDK's com.adjust.sdk.Adjust (attribution service): there is no Adjust server here, so no
// attribution ever arrives and each tracked event is reported to the failure listener on the main thread.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean enabled;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log(LogLevel.INFO, "started for app token " + adjustConfig.appToken + " (" + adjustConfig.environment + ")");
    }

    public static void onResume() {
        // Only sets the flag that trackEvent logs; no session is tracked, unlike the Adjust SDK,
        // whose onResume starts or resumes session tracking.
        enabled = config != null;
    }

    public static void onPause() {
        enabled = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "trackEvent before onCreate: " + event);
            return;
        }
        log(LogLevel.VERBOSE, "tracking event " + event + (enabled ? "" : " (app in background)"));
        final OnEventTrackingFailedListener listener = config.onEventTrackingFailedListener;
        if (listener == null) return;
        final AdjustEventFailure failure = new AdjustEventFailure();
        failure.eventToken = event.eventToken;
        failure.message = "Adjust server not reachable";
        failure.willRetry = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinishedEventTrackingFailed(failure));
    }

    private static void log(LogLevel level, String msg) {
        if (level.androidLevel >= config.logLevel.androidLevel) Log.println(level.androidLevel, TAG, msg);
    }
}
