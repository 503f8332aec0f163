/*
 * Base activity shared by the app's screens. When createFragment returns a fragment, it is hosted
 * in a common container with an optional title view on top. Every activity also gets status-bar
 * styling, the app locale, EasyPermissions handling and one reusable progress dialog. On each
 * resume it retries IM login, checks for a pending call and shows any pending message once. Page
 * tracking fills cur_page from getCurrentPage and merges in activity-level params. It builds a
 * parentless referrer node from the intent's track params.
 */
package com.fendelix.lite.base

import app.analytics.getTrackParams
import app.tracker.Tracker
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.lite.module.permission.PermissionSettingsDialogFragment
import com.fendelix.lite.util.LocaleSetter
import com.fendelix.lite.views.Toolbar
import com.fendelix.tracker.core.IPageTrackNode
import com.fendelix.tracker.core.ITrackNode
import com.fendelix.tracker.core.NoParentTrackNodeImpl
import com.fendelix.tracker.core.TrackParams
import com.gyf.immersionbar.ImmersionBar
import app.dialog.MessageDialog
import app.dialog.ProgressDialog
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), IPageTrackNode,
    EasyPermissions.PermissionCallbacks {
    /**
     * Activity-level params merged into every fill in fillTrackParams; created lazily on first
     * use.
     */
    val trackParams by lazy {
        TrackParams()
    }

    open fun getCurrentPage(): String? {
        return null
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        getCurrentPage()?.let {
            // putIfNull keeps any cur_page already set, so a value supplied earlier wins over this
            // page's name.
            trackParams.putIfNull("cur_page", it)
        }
        trackParams.merge(this.trackParams)
    }

    private var mProgressDialog: ProgressDialog? = null


    open fun createFragment() : Fragment? {
        return null
    }

    open fun createTitleView(layoutInflater: LayoutInflater?, parent: ViewGroup?): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = createFragment()
        if (null != fragment) {
            val container = layoutInflater.inflate(R.layout.lib_ui_activity_common_impl, null, false) as ViewGroup
            // Inserted at index 0 so the title view sits above the fragment container.
            createTitleView(layoutInflater, container)?.let {
                container.addView(it, 0)
            }
            setContentView(container)
            // After recreation the FragmentManager restores the previous fragment, so replacing it
            // would discard the restored instance and its state.
            if (savedInstanceState == null) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.fragment_container, fragment)
                // commitAllowingStateLoss does not throw if the activity's state has already been
                // saved.
                ft.commitAllowingStateLoss()
            }
        }
        setStatusBarColor()
        UserCenter.getInstance().refresh()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial is left to the
        // subclass.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).show(supportFragmentManager)
        }
    }

    /**
     * Never shows a rationale before requesting permissions.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls back into onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. With no logged-in user, both arguments are null.
        IMManager.loginIm(
            UserCenter.getInstance().getLoginUser()?.userId,
            UserCenter.getInstance().getLoginUser()?.timSig
        )
        CallManager.checkPendingCall()
        if (!TextUtils.isEmpty(UserCenter.getInstance().getPendingMessage())) {
            // The pending message is shown once: it is cleared as soon as it is shown.
            MessageDialog(this, UserCenter.getInstance().getPendingMessage()).show()
            UserCenter.getInstance().showNotice(null)
        }
    }

    open fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(2131362533)
            .init()
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        val toolbar = findViewById<Toolbar>(R.id.tb)
        // The toolbar is optional; layouts without R.id.tb only get the window title.
        toolbar?.setTbTitle(title.toString())
    }

    fun showProgress(transparent: Boolean = false, content: String = "", cancelable:Boolean = true) {
        // The dialog is built only once, so later arguments are ignored. showProgress(content =
        // "A") and then showProgress(content = "B") still shows "A".
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this, transparent, cancelable, content)
        }
        mProgressDialog?.let {
            it.show()
        }
    }

    fun hideProgress() {
        // Dismisses only a dialog that is showing, so calling this twice or before showProgress
        // does nothing.
        if (mProgressDialog?.isShowing() == true) {
            mProgressDialog?.dismissDialog()
        }
    }

    override fun setTitle(@StringRes titleId: Int) {
        super.setTitle(titleId)
        // Resolves the string and goes through setTitle(CharSequence) so the toolbar title is
        // updated too.
        setTitle(getString(titleId))
    }

    //region  overrideLocale
    override fun attachBaseContext(context: Context) {
        // The locale is applied to the base context before the activity loads resources, so all
        // strings use the effective locale.
        super.attachBaseContext(LocaleSetter.applyLocale(context, LocaleSetter.getEffectiveLocale()))
    }
    //endregion

    override fun referrerKeyMap(): Map<String, String>? = null

    override fun referrerTrackNode(): ITrackNode {
        // The result is null when there is no intent or no track params. Otherwise keys from
        // referrerKeyMap() are copied first, then keys from Tracker.globalParams.
        var referrer: TrackParams? = intent?.let {
            it.getTrackParams()
        }?.let {
            TrackParams().apply {
                merge(referrerKeyMap(), it)
                merge(Tracker.globalParams, it)
            }
        }
        // The node has no parent track node; referrer may be null.
        return NoParentTrackNodeImpl(referrer)
    }
}
