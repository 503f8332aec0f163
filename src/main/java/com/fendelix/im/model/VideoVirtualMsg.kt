/*
 * Holds a video URL and an integer mute value, defaulting to 0, as custom message content.
 */
package com.fendelix.im.model

data class VideoVirtualMsg(
    val mute: Int = 0,
    val videoUrl: String
) : CustomMsgContent
