/*
 * Builds a resubscription reminder dialog from a data-bound layout with yes and no buttons, each
 * of which dismisses the dialog before running its callback.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogResubReminderBinding

/**
 * yesCallback must be given and runs on every yes tap; noCallback defaults to null, so no may just
 * close the dialog.
 */
class ResubReminderDialog(
    context: Context,
    private val yesCallback: () -> Unit,
    private val noCallback: (() -> Unit)? = null
) : BaseDialog(context) {

    /**
     * The layout is inflated against the frame but not attached to it; its root is returned.
     */
    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding =
            DataBindingUtil.inflate<DialogResubReminderBinding>(
                inflater,
                R.layout.dialog_resub_reminder,
                frameLayout,
                false
            ).apply {
                no.setOnClickListener(this@ResubReminderDialog::onNoClick)
                yes.setOnClickListener(this@ResubReminderDialog::onYesClick)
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
