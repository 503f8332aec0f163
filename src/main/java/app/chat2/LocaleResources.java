package app.chat2;

import android.content.Context;

/** Looks the SDK's resources (aihelp_*) up by type and name at run time. */
public final class LocaleResources {
    private LocaleResources() {
    }

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, "drawable", name);
    }
}
