package com.fendelix.lite.data.model.call

/** A call signalling message sent over RTM. */
class SendRtmMessage {
    var appId: String? = null
    var channel: String? = null
}
