/*
 * Asks the server for version info and, when an update URL comes back, shows an upgrade flow on
 * the activity given to checkUpdate. The activity is held weakly and the request in disposable, so
 * a new check cancels the previous one and release drops both. Internal updates go to
 * AppUpdateHelper. Other updates open AlioUpgradeActivity: forced ones always, optional ones only
 * if that version was not muted.
 */
package app.media

import android.app.Activity
import android.text.TextUtils
import app.api.ApiResponseHandler
import app.chat2.Logger
import app.support.AppUpdateHelper
import util.ActivityUtils
import app.util.CommonUtils
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.other.UpdateInfo
import com.fendelix.lite.helper.defaultPrefs
import com.fendelix.lite.module.upgrade.AlioUpgradeActivity
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

object UpgradeChecker {
    private var disposable: Disposable? = null
    private var activityRef: WeakReference<Activity>? = null

    private fun handleResponse(response: ApiResponse<UpdateInfo>) {
        if (!ApiResponseHandler.handleError(response)) {
            // Info with an empty updateUrl is logged and dropped, even when it is marked internal.
            val info = response.data as UpdateInfo?
            if (info != null && !TextUtils.isEmpty(info.updateUrl)) {
                showUpdateDialog(info)
            } else {
                Logger.i(TAG, "get update info empty")
            }

        }
    }

    /**
     * 弹出更新提示框
     */
    private fun showUpdateDialog(info: UpdateInfo) {
        // The activity may have been collected or finished by the time the response arrives; then
        // nothing is shown.
        activityRef?.get()?.apply {
            Logger.i(TAG, "handleUpdateInfo")
            if (ActivityUtils.isActivityAlive(this)) {
                if (info.isInternal) {
                    AppUpdateHelper.checkForUpdate(this)
                } else {
                    if (info.isForce) {
                        AlioUpgradeActivity.start(this, info.isForce, info.changelog, info.updateUrl, info.versionCode)
                    } else {
                        if (shouldRemindVersion(info.versionCode)) {
                            AlioUpgradeActivity.start(this, info.isForce, info.changelog, info.updateUrl, info.versionCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据保存的版本列表，判断当前版本是否在忽略之列
     *
     * @param version 当前版本
     */
    private fun shouldRemindVersion(version: Int): Boolean {
        val sp = defaultPrefs
        // Muted versions are stored as strings, so version 57 matches "57". A missing set means
        // remind.
        val set = sp.getStringSet("versions_never_remind", HashSet())
        return set?.contains(version.toString())?.not() ?: true
    }

    fun checkUpdate(activity: Activity) {
        activityRef = WeakReference(activity)
        // Cancels any check still in flight, so only the response for the latest activity is
        // handled.
        disposable?.dispose()
        disposable = CommonUtils.subscribe3(ApiProvider.iMessageApi.checkVersion("com.fendelix.lite", 0)) {
            handleResponse(it)
        }
    }

    /**
     * 释放所有资源
     */
    fun release() {
        activityRef = null
        // Disposes only a subscription that is still active.
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    private const val TAG = "UpgradeService"
}
