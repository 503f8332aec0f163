/*
 * Content of "remote_voice" custom messages, which toMsgInfo stores with type 134.
 */
package com.fendelix.im.model

data class RemoteVoiceMsg(
    val voiceUrl: String?,
    val speechid: String?,
    val duration: Int = 0
) : CustomMsgContent
