/*
 * Shows a payment-failure notice whose confirm button closes the dialog and then runs the optional
 * callback, if one was given.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogGooglePayFailedBinding

class GooglePayFailedDialog(context: Context, private val callback: (() -> Unit)? = null) : BaseDialog(context) {
    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogGooglePayFailedBinding>(inflater, R.layout.dialog_google_pay_failed, frameLayout, false)
        binding.confirm.setOnClickListener {
            dismissDialog()
            callback?.invoke()
        }
        return binding.root
    }

    /**
     * Both cancel hooks return false, so back presses and outside touches leave the dialog open
     * and confirm is the only way out.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }
}
