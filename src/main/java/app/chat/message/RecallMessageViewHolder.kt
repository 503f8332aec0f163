/*
 * Renders a recalled message as a single line of text. It uses one string when the local user sent
 * the message and another when the other side did.
 */
package app.chat.message

import util.ResourceUtils
import com.fendelix.im.chat.adapter.viewholder.BindingMessageViewHolder
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageRecallBinding
import im.listener.ChatEventListener

class RecallMessageViewHolder(
    listData: List<MessageInfo>,
    listener: ChatEventListener?
) : BindingMessageViewHolder<ItemMessageRecallBinding>(listData, listener) {
    override fun bindItem(binding: ItemMessageRecallBinding, position: Int, model: MessageInfo) {
        // isSelf chooses between the two resource strings, and the recalled content itself is
        // never shown.
        if (model.isSelf) {
            binding.tvText.text = ResourceUtils.getString(R.string.im_title_you_left_a_message)
        } else {
            binding.tvText.text = ResourceUtils.getString(R.string.im_title_other_left_a_message)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_message_recall
}
