package com.fendelix.lite.data.model.chat

import com.fendelix.lite.data.model.user.User

/** A past call of /my/calls. */
class VideoHistoryInfo {
    var callUserInfo: User = User()
    /** Seconds since the epoch. */
    var chatStartTime: Long = 0
    var chatEndTime: Long = 0
}
