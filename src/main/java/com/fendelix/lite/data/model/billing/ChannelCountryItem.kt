/*
 * Holds one country entry and can build an independent copy of another entry.
 */
package com.fendelix.lite.data.model.billing

import java.io.Serializable

/** A country of /pay2/countrys; selected marks the one picked on the pay page. */
class ChannelCountryItem : Serializable {
    var countryCode: String? = null
    var countryName: String? = null
    var icon: String? = null
    var selected: Boolean = false

    /**
     * Reads only from and never this; its fields are immutable Strings and a Boolean, so the copy
     * shares no mutable state.
     */
    fun copy(from: ChannelCountryItem) = ChannelCountryItem().also {
        it.countryCode = from.countryCode
        it.countryName = from.countryName
        it.icon = from.icon
        it.selected = from.selected
    }
}
