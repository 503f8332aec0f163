/*
 * Shows a payment success dialog whose description comes from the given official message, with one
 * button that closes it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.im.model.OfficialMsg
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogPaymentSuccessBinding

class PaymentSuccessDialog(
    context: Context,
    private val officialMsg: OfficialMsg,
) : BaseDialog(context) {

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding =
            DataBindingUtil.inflate<DialogPaymentSuccessBinding>(
                inflater,
                R.layout.dialog_payment_success,
                frameLayout,
                false
            ).apply {
                tvOk.setOnClickListener(this@PaymentSuccessDialog::onOkClick)
                // The description is set once, while the view is built.
                tvDesc.text = officialMsg.text
            }
        return binding.root
    }

    /**
     * The OK button only dismisses; no result is reported back to the caller.
     */
    private fun onOkClick(view: View) {
        dismissDialog()
    }

}
