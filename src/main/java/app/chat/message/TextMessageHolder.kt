/*
 * Renders a text chat bubble, choosing the text color and bubble background by whether the current
 * user sent the message.
 */
package app.chat.message

import util.ResourceUtils
import com.fendelix.im.chat.adapter.viewholder.MessageHolder
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageTextBinding
import im.listener.ChatEventListener

class TextMessageHolder(listData: List<MessageInfo>, listener: ChatEventListener?) :
    MessageHolder<ItemMessageTextBinding>(listData, listener) {

    override fun bindViewData(binding: ItemMessageTextBinding, position: Int, model: MessageInfo) {
        // Only plain text messages (type 0) are shown as is
        binding.tvText.text =
            if (model.msgType == 0) model.textContent else ResourceUtils.getString2(
                R.string.unsupported_message
            )
        // Color and background are set on every bind for both senders, so no style from an earlier
        // bind remains.
        binding.tvText.setTextColor(if (model.isSelf) ChatColors.getSelfTextColor() else ChatColors.getOtherTextColor())
        binding.tvText.setBackgroundResource(if (model.isSelf) R.drawable.bg_message_self else R.drawable.bg_message_other)
    }

    override fun getLayoutId() = R.layout.item_message_text
}
