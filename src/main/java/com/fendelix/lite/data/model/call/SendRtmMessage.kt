package com.fendelix.lite.data.model.call

/** The "call started" signal sent to the callee over RTM (serialised with fastjson). */
class SendRtmMessage(
    var started: Boolean = false,
    var appId: String? = null,
)
