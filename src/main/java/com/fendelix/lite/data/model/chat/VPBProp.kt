package com.fendelix.lite.data.model.chat

import java.io.Serializable

/** A gift with its price in gems and its animation file. */
class VPBProp : Serializable {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var url: String? = null
    var gemsPrice: Int = 0
}
