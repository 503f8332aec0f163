package com.fendelix.lite.data.model.call

/** The bill of an ended call (/chat/video/end). */
class EndVideoCallModel {
    var channel: String? = null
    var totalDuration: Int = 0
    var cost: Int = 0
    var remainCoins: Long = 0
}
