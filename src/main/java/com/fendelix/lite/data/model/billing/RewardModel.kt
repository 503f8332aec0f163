/*
 * Holds an offer's countdown and an optional video. MediaInfo is Serializable too, because
 * serializing a RewardModel also serializes the MediaInfo it holds.
 */
package com.fendelix.lite.data.model.billing

import java.io.Serializable

/** A first-purchase offer of /reward with its countdown in seconds. */
class RewardModel : Serializable {
    var countDown: Long = 0
    var mediaInfo: MediaInfo? = null

    class MediaInfo : Serializable {
        var videoUrl: String? = null
        var mute: Boolean = true
    }
}
