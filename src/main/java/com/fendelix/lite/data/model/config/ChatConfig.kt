/*
 * Wraps an optional AibConfig. When it is present, it gives an on switch, a coin minimum that
 * defaults to 60, a maximum, and the interval rule as a string.
 */
package com.fendelix.lite.data.model.config

import java.io.Serializable

/** The chat configuration of /chat/config. */
class ChatConfig : Serializable {
    var aibConfig: AibConfig? = null

    class AibConfig : Serializable {
        var isOpen: Boolean = false
        var minCoins: Int = 60
        var maximum: Int = 0
        /** Seconds between auto rings: "n" or a range "min-max". */
        var interval: String = "60"
    }
}
