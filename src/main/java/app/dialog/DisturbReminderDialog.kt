/*
 * Shows a reminder dialog with one yes button, which closes the dialog and then runs the caller's
 * clickYes action. It reuses the base full-screen window setup and adds its own window animation.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogDisturbReminderBinding

class DisturbReminderDialog(context: Context, private val clickYes: () -> Unit) : BaseDialog(context) {
    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogDisturbReminderBinding>(inflater, R.layout.dialog_disturb_reminder, frameLayout, false)
        binding.yes.setOnClickListener {
            dismissDialog()
            clickYes.invoke()
        }
        return binding.root
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        // The style is set after the base setup, so this animation is the one left on the window.
        window.setWindowAnimations(R.style.DialogTransitionStyle)
    }
}
