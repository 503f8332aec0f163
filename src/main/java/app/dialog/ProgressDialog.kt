/*
 * Builds a loading dialog from constructor flags. The message line shows only when it is
 * non-empty, the app background shape is applied unless transparent is set, and back-cancelling
 * follows the cancelable flag, which defaults to false.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.databinding.DialogProgressBinding

class ProgressDialog(
    context: Context,
    private val transparent: Boolean = false,
    private val cancelable: Boolean = false,
    private val message: String? = null
) : BaseDialog(context) {
    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        val binding = DataBindingUtil.inflate<DialogProgressBinding>(inflater, R.layout.dialog_progress, frameLayout, false)
        // Null and empty messages both hide the text view, so the layout keeps no blank text line.
        if (message.isNullOrEmpty()) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.text = message
            binding.tvContent.visibility = View.VISIBLE
        }
        if (!transparent) {
            binding.root.setBackgroundResource(R.drawable.shape_app_background)
        }
        return binding.root
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }
}
