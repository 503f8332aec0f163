/*
 * Shows an upgrade prompt in a dialog, using a description, download link, version code and a
 * forced flag passed in as intent extras. `start` packs these values under fixed keys, and
 * `onCreate` copies them into fields. `onResume` builds the dialog once and shows the same
 * instance again on later resumes. Confirming opens the download link in another app. In the
 * optional case, declining records the version in preferences and closes the screen.
 */
package com.fendelix.lite.module.upgrade

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.media.PreferenceUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.helper.defaultPrefs

class AlioUpgradeActivity : BaseActivity() {

    /**
     * Set once in `onCreate` from the extras written by `start`, and read later by the dialog and
     * its button handlers.
     */
    private var mIsForceUpgrade = false
    private var mDescription: String? = null
    private var mDownloadUrl: String? = null
    private var mVersionCode: Int = 0

    /**
     * Null until the first `onResume`, then kept so every later resume reuses one dialog instead
     * of building another.
     */
    private var mDialog: AlertDialog? = null

    override fun finish() {
        super.finish()
        // Called after `super.finish()` with zero animations, so the screen closes without an exit
        // transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        // With no intent the activity closes at once, and the fields keep their defaults.
        if (intent == null) {
            finish()
        } else {
            mIsForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false)
            mDescription = intent.getStringExtra("update_info_description")
            mDownloadUrl = intent.getStringExtra("update_info_down_url")
            // Defaults to -1 when the extra is absent, so a missing code is stored later as the
            // string "-1".
            mVersionCode = intent.getIntExtra("update_info_version_code", -1)
        }
    }

    override fun onResume() {
        super.onResume()

        // The early `return` keeps the building code below from running again and stacking a
        // second dialog on the first.
        mDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
            return
        }

        if (mDialog == null) {
            // Inflated with no parent because the dialog, through `setView`, becomes the view's
            // container.
            var view = LayoutInflater.from(this).inflate(R.layout.layout_upgrade_desc, null)

            // A null description leaves the text view empty.
            view.findViewById<TextView>(R.id.tv_desc).text = mDescription

            // Forced upgrade has no cancel button and is not cancelable. Tapping update dismisses the
            // dialog, but it is shown again on resume, so the user cannot get past the prompt.
            if (mIsForceUpgrade) {
                val builder = AlertDialog.Builder(this)
                builder.setView(view)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.key_alio_update) { _, _ ->
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mDownloadUrl)
                )
                // `FLAG_ACTIVITY_NEW_TASK` starts the viewer of the download link in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                }
                // `show()` creates the dialog, shows it and returns it, so the stored reference is
                // the visible dialog.
                mDialog = builder.show()
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setView(view)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.key_alio_update) { _, _ ->
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mDownloadUrl)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                // Decline handler, present only in the optional branch.
                builder.setNegativeButton(R.string.key_cancel) { dialogInterface, i ->
                    // remember this version so the user is not asked again
                    val versions = HashSet<String>()
                    versions.addAll(
                        defaultPrefs.getStringSet(
                            "versions_never_remind",
                            HashSet<String>()
                        ) ?: HashSet<String>()
                    )
                    versions.add(mVersionCode.toString())
                    PreferenceUtils.putValue(
                        defaultPrefs,
                        "versions_never_remind",
                        versions
                    )
                    // The dialog is dismissed and the activity finished, so the prompt leaves the
                    // screen rather than coming back on the next resume.
                    dialogInterface.dismiss()
                    finish()
                }
                builder.setOnCancelListener { finish() }
                mDialog = builder.show()
            }
        }
    }

    companion object {

        /**
         * Writes the same extra keys that `onCreate` reads. `FLAG_ACTIVITY_NEW_TASK` lets a
         * non-activity context, such as the application, launch the screen.
         */
        fun start(
            context: Context,
            isForceUpgrade:Boolean,
            description: String?,
            downloadUrl: String?,
            versionCode: Int
        ) {
            val intent = Intent(
                context,
                AlioUpgradeActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("update_info_isforceupgrade", isForceUpgrade)
            intent.putExtra("update_info_description", description)
            intent.putExtra("update_info_down_url", downloadUrl)
            intent.putExtra("update_info_version_code", versionCode)
            context.startActivity(intent)
        }
    }

}
