/*
 * Builds a logout reminder dialog from a data-bound layout with yes and no buttons; either button
 * dismisses the dialog before its callback runs.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogLogoutReminderBinding

/**
 * The yes callback is required and runs on every yes tap, while the no callback may be null, in
 * which case no only closes the dialog.
 */
class LogoutReminderDialog(
    context: Context,
    private val yesCallback: () -> Unit,
    private val noCallback: (() -> Unit)? = null,
) : BaseDialog(context) {

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding =
            DataBindingUtil.inflate<DialogLogoutReminderBinding>(
                inflater,
                R.layout.dialog_logout_reminder,
                frameLayout,
                false
            ).apply {
                no.setOnClickListener(this@LogoutReminderDialog::onNoClick)
                yes.setOnClickListener(this@LogoutReminderDialog::onYesClick)
            }
        return binding.root
    }

    private fun onNoClick(view: View) {
        dismissDialog()
        noCallback?.invoke()
    }

    private fun onYesClick(view: View) {
        dismissDialog()
        yesCallback()
    }

}
