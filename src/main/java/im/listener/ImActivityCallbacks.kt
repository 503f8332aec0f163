/*
 * Counts started activities and logs the stored user into IM each time the count rises from zero.
 * That happens at launch and on every return from the background.
 */
package im.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.app.user.UserCenter

/**
 * Brings the IM session back when the app returns to the foreground with a user signed in.
 */
class ImActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        // Starting A then B, then stopping both, goes 0→1→2→1→0; only the first start, and the
        // next start after reaching zero again, calls loginIm.
        if (started++ == 0) {
            UserCenter.loginUser?.let { IMManager.loginIm(it.userId, it.timSig) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
