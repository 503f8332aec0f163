package com.fendelix.lite.data.model.call

/** A call invitation: the RTC token, the call type and the channel to join. */
class InvitationCallModel(
    var token: String? = null,
    var type: Int = 0,
    var channelId: String? = null,
)
