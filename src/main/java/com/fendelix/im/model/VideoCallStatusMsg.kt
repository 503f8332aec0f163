/*
 * Content of "video_call_status" custom messages, type 131; duration is kept as text.
 */
package com.fendelix.im.model

data class VideoCallStatusMsg(
    val callStatus: Int,
    val duration: String
) : CustomMsgContent
