/*
 * Plays an animated sticker for a dynamic emoji message. The binding-based holder base inflates
 * getLayoutId and calls bindItem, and these rows hide the avatar.
 */
package app.chat.message

import com.fendelix.im.chat.adapter.viewholder.BindingMessageViewHolder
import com.fendelix.im.model.DynamicEmojiMsg
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageEmojiBinding
import im.listener.ChatEventListener

class EmojiMessageViewHolder(
    listData: List<MessageInfo>,
    listener: ChatEventListener?
) : BindingMessageViewHolder<ItemMessageEmojiBinding>(listData, listener) {
    override fun bindItem(binding: ItemMessageEmojiBinding, position: Int, model: MessageInfo) {
        val emojiMsg = model.customMessage as? DynamicEmojiMsg ?: return
        // The file name is loaded under the sticker folder of the animation assets, so fileName
        // "smile.json" loads "sticker/smile.json".
        binding.lottieEmoji.setAnimation("sticker/" + emojiMsg.fileName)
        binding.lottieEmoji.playAnimation()
        binding.root.setOnLongClickListener { view ->
            getEventListener()?.onLongClick(binding.root, model)
            // Returning true consumes the long press, so no regular click follows it.
            true
        }
    }

    override fun getLayoutId(): Int = R.layout.item_message_emoji

    override fun isAvatarShown(): Boolean = false
}
