// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:app-update, not served).
package app.update.api;

import android.content.Context;

public final class UpdateManagerFactory {
    private UpdateManagerFactory() {
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }
}
