/*
 * Describes one sticker with its display, thumbnail and download URLs and a priority; it is
 * Serializable because PropCategory.materials holds it.
 */
package com.fendelix.lite.data.model.chat

import java.io.Serializable

/** A sticker or dynamic emoji. */
class Material : Serializable {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var thumbUrl: String? = null
    var downloadUrl: String? = null
    var priority: Int = 0
}
