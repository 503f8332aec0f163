/*
 * Loads the image URL from the RemoteImageMsg payload into the shared image layout. Taps report
 * the sender side and that URL to the listener.
 */
package com.fendelix.im.chat.adapter.viewholder

import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.RemoteImageMsg
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageImageBinding
import im.listener.ChatEventListener

/** A picture held on a server (custom type 132, "remote_image"). */
class MessageType132VH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    BindingMessageViewHolder<ItemMessageImageBinding>(listData, listener) {

    override fun bindItem(binding: ItemMessageImageBinding, position: Int, model: MessageInfo) {
        // If the payload is any other type, the method returns before touching the view.
        val msg = model.customMessage as? RemoteImageMsg ?: return
        binding.ivImage.setImageURI(msg.imageUrl)
        binding.ivImage.setOnClickListener { listener?.onImageClick(model.isSelf, msg.imageUrl) }
    }

    override fun getLayoutId(): Int = R.layout.item_message_image
}
