/*
 * Asks for confirmation through confirm and cancel buttons. Confirm dismisses and then runs
 * clickYes; cancel dismisses and then runs the optional clickCancel. It also sets its own window
 * animation style.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogLiveQuitReminderBinding

class LiveQuitReminderDialog : BaseDialog {

    /**
     * clickCancel may be omitted, and cancel then just closes the dialog.
     */
    constructor(context: Context, clickYes: () -> Unit, clickCancel: (() -> Unit)? = null) : super(context) {
        this.clickYes = clickYes
        this.clickCancel = clickCancel
    }

    private val clickYes: () -> Unit
    private val clickCancel: (() -> Unit)?

    private fun handleCancelClick(view: View) {
        dismissDialog()
        clickCancel?.invoke()
    }

    private fun handleConfirmClick(view: View) {
        dismissDialog()
        clickYes.invoke()
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        // This runs after the base full-screen window setup and sets Dialog_Animation_Share_Face
        // as the window's animation style.
        window.setWindowAnimations(R.style.Dialog_Animation_Share_Face)
    }

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogLiveQuitReminderBinding>(layoutInflater, R.layout.dialog_live_quit_reminder, container, false)
        binding.tvCancel.setOnClickListener { handleCancelClick(it) }
        binding.tvConfirm.setOnClickListener { handleConfirmClick(it) }
        return binding.root
    }
}
