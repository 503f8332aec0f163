/*
 * Collects a typed value from the user. Yes trims the text and, if anything is left, closes the
 * dialog and passes the value to clickYes. No closes it and runs the optional cancel callback.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogPhoneNumberInputBinding

class PhoneNumberInputDialog(
    context: Context,
    private val clickYes: (String) -> Unit,
    private val cancelCallback: (() -> Unit)?
) : BaseDialog(context) {
    private lateinit var binding: DialogPhoneNumberInputBinding

    private fun submitInput() {
        // The trim drops leading and trailing characters at or below space, so "  abc\n" becomes
        // "abc". Whitespace-only input trims to empty, and then the dialog stays open and no
        // callback runs.
        val input = binding.etId.text.toString().trim { it <= ' ' }
        if (input.isEmpty()) {
            return
        }
        dismissDialog()
        clickYes.invoke(input)
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_phone_number_input, frameLayout, false)
        binding.no.setOnClickListener {
            dismissDialog()
            cancelCallback?.invoke()
        }
        binding.yes.setOnClickListener { submitInput() }
        return binding.root
    }
}
