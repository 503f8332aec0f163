/*
 * Renders a chat message that asks for a gift. It loads the gift icon from the message and colors
 * the description by sender. A tap on the whole item offers the matching gift to the chat
 * listener.
 */
package app.chat.message

import app.util.loadImage
import com.fendelix.im.chat.adapter.viewholder.MessageHolder
import com.fendelix.im.model.AskGiftMsg
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageAskGiftBinding
import com.fendelix.lite.helper.gift.GiftDownloadHelper
import im.listener.ChatEventListener

class AskGiftHolder(listData: List<MessageInfo>, listener: ChatEventListener?) :
    MessageHolder<ItemMessageAskGiftBinding>(listData, listener) {
    override fun bindViewData(
        binding: ItemMessageAskGiftBinding,
        position: Int,
        model: MessageInfo
    ) {
        val msg = model.customMessage as? AskGiftMsg ?: return
        binding.ivGift.loadImage(msg.iconUrl)
        binding.tvDesc.setTextColor(if (model.isSelf) ChatColors.getSelfTextColor() else ChatColors.getOtherTextColor())
        binding.root.setOnClickListener {
            // The gift is matched by title against the full prop list when the item is tapped. If
            // nothing matches, or there is no listener, the tap does nothing.
            GiftDownloadHelper.getAllProps().find { msg.giftName == it.title }
                ?.let { propInfo ->
                    listener?.onClickSendGift(propInfo)
                }
        }
    }

    override fun getLayoutId() = R.layout.item_message_ask_gift
}
