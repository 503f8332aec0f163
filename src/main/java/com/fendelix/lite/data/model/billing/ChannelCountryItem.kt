package com.fendelix.lite.data.model.billing

import java.io.Serializable

/** A country of /pay2/countrys; selected marks the one picked on the pay page. */
class ChannelCountryItem : Serializable {
    var countryCode: String? = null
    var countryName: String? = null
    var icon: String? = null
    var selected: Boolean = false
}
