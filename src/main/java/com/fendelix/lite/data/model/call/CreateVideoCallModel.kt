/*
 * Holds the channelId, the token and the integer price returned when a call is created.
 */
package com.fendelix.lite.data.model.call

/** A new call of /chat/video/call: the channel and the RTC token to join it. */
class CreateVideoCallModel {
    var channelId: String? = null
    var token: String? = null
    var price: Int = 0
}
