/*
 * Asks the user to confirm clearing messages, then dismisses itself before running either the
 * caller's yes callback or the optional cancel callback.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogClearMsgReminderBinding

class ClearMsgReminderDialog : BaseDialog {

    /**
     * clickCancel defaults to null, and then the no button only closes the dialog.
     */
    constructor(context: Context, clickYes: () -> Unit, clickCancel: (() -> Unit)? = null) : super(context) {
        this.clickYes = clickYes
        this.clickCancel = clickCancel
    }

    private val clickYes: () -> Unit
    private val clickCancel: (() -> Unit)?

    private fun handleNoClick(view: View) {
        // Dismissal comes before the callback, so any dialog or screen change the callback makes
        // happens after this one is closed.
        dismissDialog()
        clickCancel?.invoke()
    }

    private fun handleYesClick(view: View) {
        dismissDialog()
        clickYes.invoke()
    }


    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogClearMsgReminderBinding>(layoutInflater, R.layout.dialog_clear_msg_reminder, container, false)
        binding.no.setOnClickListener { handleNoClick(it) }
        binding.yes.setOnClickListener { handleYesClick(it) }
        return binding.root
    }
}
