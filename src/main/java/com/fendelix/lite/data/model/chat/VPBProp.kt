/*
 * Describes one gift: its title and icon, two animation URLs (svgaUrl, webpUrl), its gemsPrice,
 * priority and active flag, and a downloading flag that starts false.
 */
package com.fendelix.lite.data.model.chat

import java.io.Serializable

/** A gift with its price in gems and its animation file. */
class VPBProp : Serializable {
    var id: String? = null
    var title: String? = null
    var iconUrl: String? = null
    var svgaUrl: String? = null
    var webpUrl: String? = null
    /**
     * A Kotlin property named isActive keeps isActive as its getter name and gets setActive as its
     * setter.
     */
    var isActive: Boolean = true
    var priority: Int = 0
    var gemsPrice: Int = 0
    var downloading: Boolean = false
}
