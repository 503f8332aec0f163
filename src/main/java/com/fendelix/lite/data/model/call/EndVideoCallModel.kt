/*
 * Every constructor parameter has a default, so Kotlin also provides a no-argument constructor,
 * and channel and cost can be filled in later.
 */
package com.fendelix.lite.data.model.call

/** The bill of an ended call (/chat/video/end). */
class EndVideoCallModel(
    var totalDuration: Long = 0,
    var remainCoins: Long = 0,
) {
    var channel: String? = null
    var cost: Int = 0
}
