/*
 * Shows an anchor's profile card in the chat list: createView inflates the row, findViews binds
 * it, and bindViewData fills the avatar, name, description and age from the AnchorInfo carried by
 * a custom message. Because binding is lateinit, findViews must run before bindViewData. Avatar
 * taps are passed to the optional chat listener, with a short lockout between taps.
 */
package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ItemViewBinder
import app.util.DateUtils
import com.fendelix.im.model.CustomMessageInfo
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.databinding.ItemMessageAnchorInfoBinding
import im.listener.ChatEventListener

class AnchorInfoViewHolder(private val listener: ChatEventListener?) : ItemViewBinder<MessageInfo> {
    private lateinit var binding: ItemMessageAnchorInfoBinding

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
        // If either cast fails, the method returns early, so the views keep whatever an earlier
        // bind put in them.
        val customMessageInfo = model as? CustomMessageInfo ?: return
        val anchorInfo = customMessageInfo.customObject as? AnchorInfo ?: return
        binding.ivAvatar.setImageURI(anchorInfo.avatar)
        binding.tvName.text = anchorInfo.userName
        binding.tvDesc.text = anchorInfo.about
        val age = DateUtils.getAge(anchorInfo.birthday)
        // Ages that are not positive are hidden: an age of 0 gives an empty label, while 27 gives
        // "27".
        binding.tvAge.text = if (age > 0) age.toString() else ""
        val ivAvatar: View = binding.ivAvatar
        // Clicks are disabled for 500 ms after each tap to ignore repeated taps
        ivAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ivAvatar.isClickable = false
                // The listener is optional. With none set, the tap still disables the avatar and
                // enables it again later.
                listener?.onUserAvatarClick()
                ivAvatar.postDelayed(object : Runnable {
                    override fun run() {
                        ivAvatar.isClickable = true
                    }
                }, 500)
            }
        })
    }

    override fun findViews(viewContainer: View, viewType: Int) {
        binding = ItemMessageAnchorInfoBinding.bind(viewContainer)
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_anchor_info, parentView, false)
    }
}
