package com.fendelix.lite.data.model.chat

/** A past call of /my/calls. */
class VideoHistoryInfo {
    var userId: String? = null
    var userName: String? = null
    var avatar: String? = null
    var duration: Int = 0
    var time: Long = 0
}
