/*
 * Shows a video call record as one status line, built from a localized title and, when present,
 * the call length text in the VideoCallStatusMsg payload.
 */
package com.fendelix.im.chat.adapter.viewholder

import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.VideoCallStatusMsg
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageVideoCallStatusBinding
import im.listener.ChatEventListener
import util.ResourceUtils

/** The record of a video call (custom type 131, "video_call_status"), with its length when it has one. */
class MessageType131VH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    BindingMessageViewHolder<ItemMessageVideoCallStatusBinding>(listData, listener) {

    override fun bindItem(binding: ItemMessageVideoCallStatusBinding, position: Int, model: MessageInfo) {
        // If the payload is any other type, the method returns before touching the view.
        val msg = model.customMessage as? VideoCallStatusMsg ?: return
        val title = ResourceUtils.getString(R.string.video_call_others)
        // An empty duration gives the title alone; otherwise the line is the title, a space and
        // the duration.
        binding.tvStatus.text = if (msg.duration.isEmpty()) title else "$title ${msg.duration}"
    }

    override fun getLayoutId(): Int = R.layout.item_message_video_call_status
}
