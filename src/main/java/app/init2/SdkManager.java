/*
 * Static entry point around one shared initializer. initialize always passes the application
 * context, and isReady reports whether initialization has begun.
 */
package app.init2;

import android.content.Context;

public final class SdkManager {
    private static SdkInitializer instance = new SdkInitializer();

    public static boolean isReady() {
        return instance.isInitialized();
    }

    public static void initialize(Context context) {
        instance.initialize(context.getApplicationContext());
    }
}
