/*
 * Shows a subscription confirmation whose continue button closes the dialog and then runs the
 * required callback. Neither cancel hook is overridden, so cancelling follows the base dialog.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogVipSubscribedBinding

class VipSubscribedDialog(context: Context, private val callback: () -> Unit) : BaseDialog(
    context
) {
    override fun createContentView(layoutInflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogVipSubscribedBinding>(
            layoutInflater,
            R.layout.dialog_vip_subscribed,
            frameLayout,
            false
        )
        binding.tvContinue.setOnClickListener {
            dismissDialog()
            callback.invoke()
        }
        return binding.root
    }
}
