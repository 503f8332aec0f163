/*
 * Shows a server-held video as its cover image in the shared image layout, and a tap passes the
 * video URL to the listener.
 */
package com.fendelix.im.chat.adapter.viewholder

import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.RemoteVideoMsg
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageImageBinding
import im.listener.ChatEventListener

/** A video held on a server (custom type 165, "remote_video"): its cover, a tap plays it. */
class MessageType165VH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    BindingMessageViewHolder<ItemMessageImageBinding>(listData, listener) {

    override fun bindItem(binding: ItemMessageImageBinding, position: Int, model: MessageInfo) {
        // If the payload is any other type, the method returns before touching the view.
        val msg = model.customMessage as? RemoteVideoMsg ?: return
        binding.ivImage.setImageURI(msg.coverUrl)
        // When videoUrl is null the tap does nothing, even if the cover is showing.
        binding.ivImage.setOnClickListener { msg.videoUrl?.let { listener?.onVideoClick(it) } }
    }

    override fun getLayoutId(): Int = R.layout.item_message_image
}
