/*
 * Holds a running call's channel, elapsed duration, price and remaining coins, each null or zero
 * until set.
 */
package com.fendelix.lite.data.model.call

/** The running state of a call (/chat/video/start and /chat/video/sync). */
class SyncVideoCallModel {
    var channel: String? = null
    var duration: Int = 0
    var price: Int = 0
    var remainCoins: Long = 0
}
