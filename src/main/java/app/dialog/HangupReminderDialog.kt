/*
 * Asks whether to hang up through yes and no buttons. Both overrides return false, so back presses
 * and outside touches are not meant to close the dialog. That leaves the two buttons as the only
 * exits wired here.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogHangupReminderBinding

class HangupReminderDialog : BaseDialog {

    constructor(context: Context, clickYes: () -> Unit, clickNo: () -> Unit) : super(context) {
        this.clickYes = clickYes
        this.clickNo = clickNo
    }

    private val clickYes: () -> Unit
    private val clickNo: () -> Unit

    private fun handleNoClick(view: View) {
        // Unlike the dialogs that dismiss first, this runs the callback while the dialog is still
        // showing and dismisses afterwards.
        clickNo.invoke()
        dismissDialog()
    }

    private fun handleYesClick(view: View) {
        clickYes.invoke()
        dismissDialog()
    }

    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogHangupReminderBinding>(layoutInflater, R.layout.dialog_hangup_reminder, container, false)
        binding.no.setOnClickListener { handleNoClick(it) }
        binding.yes.setOnClickListener { handleYesClick(it) }
        return binding.root
    }
}
