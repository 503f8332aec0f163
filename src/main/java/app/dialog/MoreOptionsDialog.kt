/*
 * Offers report, block and cancel actions for one user. Report and block each show a follow-up
 * dialog for that user and then dismiss this one, so the new dialog appears before this sheet
 * closes. Cancel only dismisses. The source string goes only to ReportUserDialog and defaults to
 * empty.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.DialogMoreOptionsBinding
import com.fendelix.lite.dialog.BlockUserDialog
import com.fendelix.lite.dialog.ReportUserDialog

class MoreOptionsDialog : BaseDialog {

    /**
     * source defaults to an empty string when the caller passes none.
     */
    constructor(context: Context, user: User, source: String = "") : super(context) {
        this.user = user
        this.source = source
    }

    private val user: User
    private val source: String

    private fun handleReportClick(view: View) {
        ReportUserDialog(context, user, source).show()
        dismissDialog()
    }

    private fun handleBlockClick(view: View) {
        BlockUserDialog(context, user).show()
        dismissDialog()
    }

    private fun handleCancelClick(view: View) {
        dismissDialog()
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        window.setWindowAnimations(2132017443)
    }

    /**
     * Set in createContentView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMoreOptionsBinding

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        // The view is inflated with attachToRoot false, so the container only supplies layout
        // parameters and the returned root is left for the caller to attach.
        binding = DataBindingUtil.inflate<DialogMoreOptionsBinding>(layoutInflater, R.layout.dialog_more_options, container, false)
        binding.llBlock.setOnClickListener { handleBlockClick(it) }
        binding.llReport.setOnClickListener { handleReportClick(it) }
        binding.tvCancel.setOnClickListener { handleCancelClick(it) }
        return binding.root
    }
}
