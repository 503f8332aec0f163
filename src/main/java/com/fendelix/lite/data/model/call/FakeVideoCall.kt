/*
 * Describes one video with its userId, URL and mute flag; it is Serializable, so it can be
 * serialized on its own.
 */
package com.fendelix.lite.data.model.call

import java.io.Serializable

/** A robot call video of /robot/medias. */
class FakeVideoCall : Serializable {
    var id: String? = null
    var userId: String? = null
    var videoUrl: String? = null
    var mute: Boolean = false
}
