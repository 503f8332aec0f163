/*
 * Displays the logged-in user's id and password and lets the user copy either value or close the
 * dialog. createContentView wires the three click targets and fills both text fields from
 * UserCenter's current login user. The copy handlers later read the text back from those same
 * views, not from the user object. A custom window animation is set after the base full-screen
 * window setup.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.databinding.DialogAccountInfoBinding
import app.util.CommonUtils
import app.util.ToastHelper as ToastUtils

class AccountInfoDialog : BaseDialog {

    constructor(context: Context) : super(context)

    private fun handleIdCopyClick(binding: DialogAccountInfoBinding, view: View) {
        // Dismissing first is harmless here: the binding's views still hold their text, so the
        // copy below reads the id that was shown.
        dismissDialog()
        CommonUtils.copyToClipboard(context, "id", binding.userId.text.toString())
        ToastUtils.showShort(context, R.string.copy_ok)
    }

    private fun handlePasswordCopyClick(binding: DialogAccountInfoBinding, view: View) {
        dismissDialog()
        CommonUtils.copyToClipboard(context, "pwd", binding.userPassword.text.toString())
        ToastUtils.showShort(context, R.string.copy_ok)
    }

    private fun handleCloseClick(view: View) {
        dismissDialog()
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        window.setWindowAnimations(2132017443)
    }

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogAccountInfoBinding>(layoutInflater, R.layout.dialog_account_info, container, false)
        binding.viewCopyId.setOnClickListener { handleIdCopyClick(binding, it) }
        binding.viewCopyPassword.setOnClickListener { handlePasswordCopyClick(binding, it) }
        binding.ivClose.setOnClickListener { handleCloseClick(it) }
        // With no logged-in user both fields keep the layout's default text, and that text is what
        // the copy buttons then copy.
        UserCenter.getLoginUser()?.let {
            binding.userId.text = it.userId
            binding.userPassword.text = it.password
        }
        return binding.root
    }
}
