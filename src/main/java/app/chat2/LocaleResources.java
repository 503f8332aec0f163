/*
 * Resolves resource ids by name in the host app's package and applies the SDK's chosen locale to
 * the tracked activity's resources.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.chat.ui.ActivityTracker;
import app.faq.UuidStore;

/** Looks the SDK's resources (aihelp_*) up by type and name at run time. */
public final class LocaleResources {
    private LocaleResources() {
    }

    public static int getResourceId(Context context, String type, String name) {
        // getIdentifier returns 0 when no resource of that type and name exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, "drawable", name);
    }

    /** Puts the SDK's language (UuidStore's code, e.g. zh_CN) on the tracked activity's resources. */
    public static void resetResources() {
        Activity activity = ActivityTracker.getActivity();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        // Locale codes use '_' but forLanguageTag expects '-', so zh_CN becomes zh-CN.
        config.setLocale(Locale.forLanguageTag(UuidStore.getInstance().getLocaleCode().replace('_', '-')));
        // The activity's Resources are updated in place, so strings looked up afterwards follow
        // the new locale. With no tracked activity, nothing changes.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
