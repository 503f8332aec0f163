/*
 * Shows a gift message's image and colors its title by sender. The binding-based holder base
 * inflates getLayoutId and calls bindItem.
 */
package app.chat.message

import com.fendelix.im.chat.adapter.viewholder.BindingMessageViewHolder
import com.fendelix.im.model.GiftMsg
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageGiftBinding
import im.listener.ChatEventListener

class GiftMessageViewHolder(
    listData: List<MessageInfo>,
    listener: ChatEventListener?
) : BindingMessageViewHolder<ItemMessageGiftBinding>(listData, listener) {
    override fun bindItem(binding: ItemMessageGiftBinding, position: Int, model: MessageInfo) {
        // Non-gift payloads return early, leaving the image and color from any earlier bind.
        val giftMsg = model.customMessage as? GiftMsg ?: return
        binding.ivGift.setImageURI(giftMsg.imageUrl)
        // Own messages take the self text color and other messages take the other-side color, so
        // the title color depends on who sent it.
        val textColor = if (model.isSelf) {
            ChatColors.getSelfTextColor()
        } else {
            ChatColors.getOtherTextColor()
        }
        binding.tvTitle.setTextColor(textColor)
    }

    override fun getLayoutId(): Int = R.layout.item_message_gift
}
