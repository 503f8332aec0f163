/*
 * Shows a reminder with two buttons; each one dismisses the dialog first and then runs one of the
 * two callbacks given, and onCancel is skipped when it is null.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogVipQuitReminderBinding

class VipQuitDialog(
    context: Context,

    private val clickYes: () -> Unit,

    private val onCancel: (() -> Unit)? = null,

    ) : BaseDialog(context) {

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        // The binding is kept local because nothing outside this method reads it once the
        // listeners are set.
        val binding = DataBindingUtil.inflate<DialogVipQuitReminderBinding>(
            inflater,
            R.layout.dialog_vip_quit_reminder,
            frameLayout,
            false
        )

        binding.tvCancel.setOnClickListener {
            dismissDialog()
            clickYes()
        }

        binding.tvConfirm.setOnClickListener {
            dismissDialog()
            onCancel?.invoke()
        }

        return binding.root
    }
}
