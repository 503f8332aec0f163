/*
 * Shows a ban notice that back presses and outside touches are not meant to close; its confirm
 * button ends the process, and an optional message replaces the description text.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogAccountBanBinding
import kotlin.system.exitProcess

class AccountBanDialog : BaseDialog {

    constructor(context: Context, message: String?) : super(context) {
        this.message = message
    }

    private val message: String?

    private fun exitApp(view: View) {
        // exitProcess(0) terminates the running process with status 0, so no later app code runs.
        exitProcess(0)
    }

    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogAccountBanBinding>(layoutInflater, R.layout.dialog_account_ban, container, false)
        binding.confirm.setOnClickListener { exitApp(it) }
        // A null message leaves tvDesc with the layout's own text.
        message?.let { desc ->
            binding.tvDesc.text = desc
        }
        return binding.root
    }
}
