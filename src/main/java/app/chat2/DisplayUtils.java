/*
 * Screen size and layout helpers for the chat views; width and height are delegated to
 * ActivityUtils.
 */
package app.chat2;

import android.content.Context;
import android.content.res.Configuration;

import util.ActivityUtils;

/** Screen size helpers of the customer-service views. */
public class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return ActivityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ActivityUtils.getScreenHeight(context);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        // Masks screenLayout down to its size class; LARGE or XLARGE counts as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25 + 0.5, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
