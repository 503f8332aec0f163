/*
 * Builds an alert that lists permissions the user denied for good, and its OK button opens this
 * app's system details page. The permission names reach the dialog through the arguments set by
 * newInstance. show wraps the framework's show so that a call made too late does not crash.
 */
package com.fendelix.lite.module.permission

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fendelix.lite.R

/**
 * Shown for permissions denied for good: the system no longer asks, so the dialog names them and
 * leads to this app's settings page where they can still be granted.
 */
class PermissionSettingsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pm = requireContext().packageManager
        // Each name becomes the system's label for it. A name the package manager does not know
        // falls back to its last dotted segment, e.g. x.y.NAME shows NAME. Missing arguments give
        // an empty list.
        val labels = arguments?.getStringArrayList(ARG_PERMISSIONS).orEmpty().map {
            try {
                pm.getPermissionInfo(it, 0).loadLabel(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                it.substringAfterLast('.')
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_settings_dialog)
            .setMessage(getString(R.string.rationale_ask_again) + "\n\n" + labels.distinct().joinToString("\n"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        // A manager whose state is already saved refuses the transaction; the dialog is skipped.
        try {
            show(manager, "PermissionSettingsDialogFragment")
        } catch (e: IllegalStateException) {
        }
    }

    companion object {
        private const val ARG_PERMISSIONS = "permissions"

        fun newInstance(permissions: ArrayList<String>) =
            PermissionSettingsDialogFragment().apply {
                arguments = Bundle().apply { putStringArrayList(ARG_PERMISSIONS, permissions) }
            }
    }
}
