/*
 * Asks the user to type a confirmation word before deleting an account; the yes button checks the
 * text field, and the no button dismisses and then runs the optional cancel callback.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogDeleteAccountReminderBinding
import java.util.Locale

class DeleteAccountDialog(
    context: Context,

    private val clickYes: () -> Unit,
    private val onCancel: (() -> Unit)? = null,

    ) : BaseDialog(context) {

    private lateinit var binding: DialogDeleteAccountReminderBinding

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_delete_account_reminder,
            frameLayout,
            false
        )

        binding.no.setOnClickListener {
            dismissDialog()
            onCancel?.invoke()
        }

        binding.yes.setOnClickListener {
            checkInputAndDelete()
        }

        return binding.root
    }

    private fun checkInputAndDelete() {
        // Strips leading and trailing characters up to the space character and lowercases with
        // Locale.US, so " DELETE " matches as "delete" whatever the device language.
        val input = binding.etInput.text.toString().trim { it <= ' ' }.lowercase(Locale.US)
        // Any other input does nothing: the dialog stays open and clickYes is not run.
        if (input == "delete") {
            clickYes()
            dismissDialog()
        }
    }
}
