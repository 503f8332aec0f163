/*
 * Records one past call: the callUserInfo, which starts as a fresh AnchorInfo so it is never null
 * by default, and the call's start and end times.
 */
package com.fendelix.lite.data.model.chat

import com.fendelix.lite.data.model.anchor.AnchorInfo

/** A past call of /my/calls. */
class VideoHistoryInfo {
    var callUserInfo: AnchorInfo = AnchorInfo()
    /** Seconds since the epoch. */
    var chatStartTime: Long = 0
    var chatEndTime: Long = 0
}
