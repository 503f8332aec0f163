/*
 * Renders official notices in the chat list and runs their in-message tasks. findViews binds the
 * item's views once. bindViewData then fills the image, text, button and timestamp, and sets an
 * expired or done label for each message. A button tap first offers the message's uri to the deep
 * link dispatcher. Task uris the dispatcher does not handle are checked with the server by their
 * taskId, and a successful check is stored in the local database, where refreshTaskState reads it
 * back on later binds.
 */
package app.chat.message

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewBinder
import listener.ResultListener as ResultCallback
import app.db.DBHelper
import app.db.OfficialMsgRecord
import util.ActivityUtils
import app.util.DateFormatUtils
import util.ResourceUtils
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.OfficialMsg
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.databinding.ItemMessageOfficialBinding
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import com.facebook.drawee.backends.pipeline.Fresco

class OfficialMessageHolder(private val deepLinkDispatcher: DeepLinkDispatcher?) :
    ItemViewBinder<MessageInfo> {
    /**
     * Set in findViews, which must run before bindViewData; the async callbacks below also write
     * through it.
     */
    private lateinit var binding: ItemMessageOfficialBinding
    /**
     * Re-read from the item's context on each bind. It stays null when that context is not a
     * BaseActivity, so the progress dialog calls are skipped.
     */
    private var activity: BaseActivity? = null

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_official, parentView, false)
    }

    override fun findViews(viewContainer: View, position: Int) {
        binding = ItemMessageOfficialBinding.bind(viewContainer)
    }

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
        val msg = model.customMessage as? OfficialMsg ?: return
        activity = binding.root.context as? BaseActivity
        binding.tvButton.setOnClickListener {
            dispatchUri(model, msg.uri)
        }
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Only the first item gets a 20dp top margin. Both branches assign it so that a reused
        // view does not keep the previous value.
        if (position != 0) {
            layoutParams.topMargin = 0
        } else {
            layoutParams.topMargin = ResourceUtils.dpToPx(20f)
        }
        // Message timestamps are in seconds
        DateFormatUtils.formatRelative(
            model.timestamp * 1000,
            DateFormatUtils.plainFormatter
        ).takeIf { it.isNullOrEmpty().not() }?.let {
            binding.tvMsgTimestamp.visibility = View.VISIBLE
            binding.tvMsgTimestamp.text = it
        } ?: kotlin.run {
            binding.tvMsgTimestamp.visibility = View.GONE
        }

        if (msg.image.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            // Passing the old controller lets Fresco reuse it for the new image, and animated
            // images start playing once loaded.
            val controller = Fresco.newDraweeControllerBuilder().setOldController(
                binding.ivIcon.controller
            ).setAutoPlayAnimations(true).build()
            binding.ivIcon.controller = controller
            binding.ivIcon.setImageURI(msg.image)
            val params = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
            // The icon's shape follows the aspect ratio given by the message.
            params.dimensionRatio = msg.imageAspectRatio
        }

        if (msg.text.isNullOrEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = msg.text
        }
        if (msg.button.isNullOrEmpty()) {
            binding.tvButton.visibility = View.GONE
        } else {
            binding.tvButton.visibility = View.VISIBLE
            binding.tvButton.text = msg.button
        }
        // expired is in seconds, and 0 means no expiry. For example, expired = 1000 with the clock
        // at 2,000,000 ms gives 2000 s, so the label shows and the button is disabled.
        if (msg.expired != 0L && msg.expired < System.currentTimeMillis() / 1000) {
            binding.ivLabel.setImageResource(R.drawable.label_expired)
            binding.ivLabel.visibility = View.VISIBLE
            binding.tvButton.isEnabled = false
        } else {
            binding.ivLabel.visibility = View.GONE
            binding.tvButton.isEnabled = true
        }

        // Each bind clears the spinner; only submitTask shows it.
        binding.progressBar.visibility = View.GONE

        // Runs after the expiry check, so a stored done record replaces the expired label once the
        // database answers.
        refreshTaskState(model, msg)
    }

    // Shows the task as done if a stored record exists for this message
    private fun refreshTaskState(info: MessageInfo, msg: OfficialMsg) {
        if (msg.uri.isNullOrEmpty()) return
        val uri = Uri.parse(msg.uri)
        if (uri.scheme + "://" + uri.authority == "aliolite://do_task") {
            // Any record for this message id counts as done; the record's success flag is not read
            // here.
            DBHelper.getInstance().getOfficialMessage(info.msgID,
                object : ResultCallback<OfficialMsgRecord> {
                    override fun onResult(record: OfficialMsgRecord?) {
                        record?.let {
                            binding.ivLabel.setImageResource(R.drawable.label_done)
                            binding.ivLabel.visibility = View.VISIBLE
                            binding.tvButton.isEnabled = false
                        }
                    }
                })
        }
    }

    private fun dispatchUri(info: MessageInfo, uriStr: String?) {
        uriStr?.let {
            if (deepLinkDispatcher != null) {
                // Handling stops here for a uri the dispatcher handles. Otherwise, or when there
                // is no dispatcher, only do_task uris go on to submitTask.
                if (deepLinkDispatcher.dispatch(it, null)) return
            }
            if (it.startsWith("aliolite://do_task")) {
                val uri = Uri.parse(it)
                submitTask(info, uri)
            }
        }
    }

    private fun submitTask(info: MessageInfo, uri: Uri) {
        // A uri without a taskId query parameter is ignored, and the button stays as it was.
        uri.getQueryParameter("taskId")?.let { taskId ->
            binding.progressBar.visibility = View.VISIBLE
            binding.tvButton.visibility = View.GONE
            activity?.showProgress()
            ApiProvider.checkTaskStatus(taskId, object : ResultCallback<Boolean> {
                override fun onResult(successful: Boolean) {
                    if (successful) {
                        // On success the user is re-synced and a record keyed by message id is
                        // saved for refreshTaskState to find later.
                        UserCenter.instance.syncUser()
                        val record = OfficialMsgRecord()
                        record.msgId = info.msgID
                        record.success = true
                        DBHelper.getInstance().createOfficialMsg(record)
                    }
                    // Views are updated only while the activity is alive. The button comes back in
                    // both outcomes but is disabled only on success.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        if (successful) {
                            binding.ivLabel.setImageResource(R.drawable.label_done)
                            binding.ivLabel.visibility = View.VISIBLE
                            binding.tvButton.isEnabled = false
                        }
                        activity?.hideProgress()
                        binding.progressBar.visibility = View.GONE
                        binding.tvButton.visibility = View.VISIBLE
                    }
                }
            })
        }
    }
}
