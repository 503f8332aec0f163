/*
 * Shows a full-screen reminder with a fade animation, a checkbox whose state is written to the
 * "blur_switcher" preference on every toggle, and two buttons that both close the dialog; only the
 * remove button then runs the callback passed in.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.media.PreferenceUtils
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogBlurReminderBinding
import com.fendelix.lite.helper.defaultPrefs

class BlurReminderDialog(context: Context, private val removeCallback: () -> Unit) :
    BaseDialog(context) {
    companion object
    private lateinit var reminderBinding: DialogBlurReminderBinding

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        // Set after the base window setup so the fade style applies to the same full-screen
        // window.
        window.setWindowAnimations(R.style.DialogFadeInOutAnimation)
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        reminderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_blur_reminder,
            frameLayout,
            false
        )

        // 勾选状态保存到 blur_switcher
        reminderBinding.check.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.putValue(defaultPrefs, "blur_switcher", isChecked)
        }

        reminderBinding.keep.setOnClickListener {
            dismissDialog()
        }

        reminderBinding.remove.setOnClickListener {
            dismissDialog()
            // Runs after dismissDialog, so the callback fires once the dialog is already being
            // closed.
            removeCallback()
        }

        return reminderBinding.root
    }


}
