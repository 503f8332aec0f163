/*
 * Reuses the whole voice row from MessageType48VH and changes only where the audio and its length
 * come from: the URL and duration of the RemoteVoiceMsg payload.
 */
package com.fendelix.im.chat.adapter.viewholder

import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.RemoteVoiceMsg
import im.listener.ChatEventListener

/** A voice message held on a server (custom type 134, "remote_voice"). */
class MessageRemoteAudioVH(listData: List<MessageInfo>, listener: ChatEventListener?) :
    MessageType48VH(listData, listener) {

    override fun audioPath(model: MessageInfo): String? = (model.customMessage as? RemoteVoiceMsg)?.voiceUrl

    /**
     * A payload of another type yields 0 seconds.
     */
    override fun seconds(model: MessageInfo): Int = (model.customMessage as? RemoteVoiceMsg)?.duration ?: 0
}
