/*
 * Drives Play in-app updates in immediate mode. checkForUpdate and resumeUpdate each create a
 * fresh AppUpdateManager from the application context and request update info asynchronously. On
 * success, they pass that info to a private step that launches the full-screen flow under
 * REQUEST_CODE. The hosting activity must forward its onActivityResult here so that non-OK results
 * for that code get logged. Nothing is cached between calls.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.chat2.Logger

/**
 * AppUpdate SDK 帮助类
 */
object AppUpdateHelper {

    /**
     * Links startUpdateFlowForResult to onActivityResult; results carrying any other request code
     * are ignored there.
     */
    private const val REQUEST_CODE = 16

    /**
     * Starts a flow only when updateAvailability is UPDATE_AVAILABLE. Only a success listener is
     * added, so a failed info request does nothing.
     */
    fun checkForUpdate(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            startUpdateIfAvailable(appUpdateManager, activity, appUpdateInfo)
        }
    }

    /**
     * Like checkForUpdate, but only relaunches when updateAvailability is
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, with the same flow type and request code.
     */
    fun resumeUpdate(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            resumeUpdateInProgress(appUpdateManager, activity, appUpdateInfo)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only non-OK results for this request code are logged; RESULT_OK, and every result with
        // another code, passes silently.
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Logger.info("AppUpdateSdk", "Update flow failed! Result code: $resultCode")
        }
    }

    private fun startUpdateIfAvailable(appUpdateManager: AppUpdateManager, activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // Any other availability state, including no update or an update already in progress,
        // leaves the app untouched here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    private fun resumeUpdateInProgress(appUpdateManager: AppUpdateManager, activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // Picks up an immediate update that the app had already started, so the blocking flow is
        // shown again.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}
