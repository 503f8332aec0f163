// Stand-in for Play Core's AppUpdateManager. The in-app update service lives in the Play Store app; where no
// Play Store answers (as here), Play Core fails the info task, and so does this stand-in. The update flow
// opens the store's page of the package for result.
package app.update.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class UpdateManager {
    private final Context context;

    UpdateManager(Context context) {
        this.context = context;
    }

    public Task<UpdateInfo> getAppUpdateInfo() {
        return Tasks.forException(new IllegalStateException("Play Store in-app update service not available"));
    }

    public boolean startUpdateFlow(UpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.getUpdateAvailability() != 2 && info.getUpdateAvailability() != 3) return false;
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())), requestCode);
        return true;
    }
}
