/*
 * Hands a non-web link from the bot's answer to ActivityUtils.openUrl, using the tracked activity.
 * Anything starting with "http" (so https too), a null link, or no tracked activity does nothing.
 */
package app.chat2;

import android.app.Activity;

import app.chat.ui.ActivityTracker;
import util.ActivityUtils;

/** Links followed in the bot's answer pages. */
public final class ActivityUtils2 {
    private ActivityUtils2() {
    }

    /** A link that is no web page (mailto:, tel:, market:...) is opened by the app that handles it. */
    public static void handleRobotResult(String url) {
        Activity activity = ActivityTracker.getActivity();
        if (activity != null && url != null && !url.startsWith("http")) {
            ActivityUtils.openUrl(activity, url);
        }
    }
}
