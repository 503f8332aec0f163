/*
 * Shows a promotional dialog with isCancelable overridden to false. Tapping the container runs the
 * caller's callback and then closes the dialog. A separate close button only closes it. A key
 * listener set at construction intercepts the first back press, before any content view exists.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogFaceVipBinding

class FaceVipDialog : BaseDialog {

    constructor(context: Context, callback: () -> Unit) : super(context) {
        this.clickCallback = callback

        // Returning true from this listener marks the key event as handled. isBackKey is true only
        // for the initial back press (repeatCount 0), not for held-key repeats or for other keys.
        dialog.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
            isBackKey(
                dialog,
                keyCode,
                event
            )
        }
    }

    private val clickCallback: () -> Unit

    private fun handleContainerClick(view: View) {
        clickCallback.invoke()
        dismissDialog()
    }

    private fun handleCloseClick(view: View) {
        dismissDialog()
    }

    // Consumes the back key so it does not close the dialog
    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Assigned in createContentView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : DialogFaceVipBinding

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        binding = DataBindingUtil.inflate<DialogFaceVipBinding>(layoutInflater, R.layout.dialog_face_vip, container, false)
        binding.frContainer.setOnClickListener { handleContainerClick(it) }
        binding.tvClose.setOnClickListener { handleCloseClick(it) }
        return binding.root
    }
}
