/*
 * Turns the message's dataPath into a URI the image view can load, and reports taps with that same
 * URI.
 */
package com.fendelix.im.chat.adapter.viewholder

import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageImageBinding
import im.listener.ChatEventListener

/** A picture sent through the IM (type 32): the local file for the sender, the downloaded one for the peer. */
class MessageType32VH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    BindingMessageViewHolder<ItemMessageImageBinding>(listData, listener) {

    override fun bindItem(binding: ItemMessageImageBinding, position: Int, model: MessageInfo) {
        // Without a dataPath nothing is bound.
        val path = model.dataPath ?: return
        val url = if (path.contains("://")) path else "file://$path"
        binding.ivImage.setImageURI(url)
        binding.ivImage.setOnClickListener { listener?.onImageClick(model.isSelf, url) }
    }

    override fun getLayoutId(): Int = R.layout.item_message_image
}
