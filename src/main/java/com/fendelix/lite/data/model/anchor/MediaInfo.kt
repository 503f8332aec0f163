/*
 * Describes one photo or video entry; the secondary constructor sets only url and leaves the rest
 * at defaults.
 */
package com.fendelix.lite.data.model.anchor

import java.io.Serializable

class MediaInfo() : Serializable {
    var id: String? = null
    var url: String? = null
    var thumbnail: String? = null
    var type: String? = null
    var locked: Boolean = false

    constructor(url: String?) : this() {
        this.url = url
    }
}
