/*
 * Fills a confirmation dialog with a data-bound layout holding yes and no buttons. Each button
 * dismisses the dialog and only then runs its own callback; both callbacks are optional, so a
 * missing one just closes the dialog.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogConfirmPayBinding

class ConfirmPayDialog(
    context: Context,
    private val yesCallback: (() -> Unit)? = null,
    private val noCallback: (() -> Unit)? = null,
) : BaseDialog(context) {

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View {
        val binding =
            DataBindingUtil.inflate<DialogConfirmPayBinding>(
                inflater,
                R.layout.dialog_confirm_pay,
                layout,
                false
            ).apply {
                no.setOnClickListener(this@ConfirmPayDialog::onNoClick)
                yes.setOnClickListener(this@ConfirmPayDialog::onYesClick)
            }
        return binding.root
    }

    private fun onNoClick(view: View) {
        dismissDialog()
        noCallback?.invoke()
    }

    private fun onYesClick(view: View) {
        dismissDialog()
        yesCallback?.invoke()
    }

    /**
     * Reports the dialog as not cancelable, leaving the two buttons as this class's ways to close
     * it.
     */
    override fun isCancelable() = false

}
