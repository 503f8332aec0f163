/*
 * Shows a voice row with its formatted length and turns a tap into play or stop on the shared
 * AudioManager. audioPath and seconds are the open hooks that subclasses override to read from
 * other payloads, while the tap logic stays here.
 */
package com.fendelix.im.chat.adapter.viewholder

import android.view.View
import app.chat3.AudioManager
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageAudioBinding
import im.listener.ChatEventListener
import util.ResourceUtils

/** A voice message sent through the IM (type 48): its length, a tap plays or stops it. */
open class MessageType48VH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    BindingMessageViewHolder<ItemMessageAudioBinding>(listData, listener) {

    open fun audioPath(model: MessageInfo): String? = model.dataPath

    open fun seconds(model: MessageInfo): Int = model.duration

    override fun bindItem(binding: ItemMessageAudioBinding, position: Int, model: MessageInfo) {
        // The seconds value fills the format placeholder of tx_load_audio.
        binding.tvDuration.text = ResourceUtils.getFormattedString(R.string.tx_load_audio, seconds(model))
        // This holder always hides the unread marker.
        binding.tvUnread.visibility = View.GONE
        binding.root.setOnClickListener {
            // A null path makes the tap do nothing.
            val path = audioPath(model) ?: return@setOnClickListener
            // Tapping the clip that is playing stops it. Tapping any other clip stops the current
            // playback first, so only one clip plays at a time.
            if (AudioManager.isPlaying && AudioManager.filePath == path) {
                AudioManager.stopPlay()
            } else {
                AudioManager.stopPlay()
                AudioManager.startPlay(path, object : AudioManager.ResultCallback {
                    override fun onResult(status: Boolean) {}
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_message_audio
}
