/*
 * Shows a full-screen rules dialog with agree and refuse buttons and no window animation. Agreeing
 * saves a true agreed_to_rules flag in the default preferences, then dismisses and runs
 * agreeCallback; refusing saves nothing and runs refuseCallback.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogRulesBinding
import com.fendelix.lite.helper.defaultPrefs
import app.media.PreferenceUtils

class RulesDialog(
    context: Context,
    private val agreeCallback: () -> Unit,
    private val refuseCallback: () -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogRulesBinding

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_rules,
            frameLayout,
            false
        )
        binding.btnRequest.setOnClickListener(this::onAgreeClick)
        binding.btnRefuse.setOnClickListener(this::onRefuseClick)
        return binding.root
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        // Applied after the base full-screen setup so this animation style is the one left on the
        // window.
        window.setWindowAnimations(R.style.AnimDisable)
    }

    private fun onAgreeClick(view: View) {
        PreferenceUtils.putValue(defaultPrefs, "agreed_to_rules", true)
        dismissDialog()
        agreeCallback()
    }

    private fun onRefuseClick(view: View) {
        dismissDialog()
        refuseCallback()
    }

    /**
     * Neither back nor an outside touch is reported as cancelling, so the user must pick one of
     * the two buttons.
     */
    override fun isCancelable() = false
    override fun isCanceledOnTouchOutside() = false

}
