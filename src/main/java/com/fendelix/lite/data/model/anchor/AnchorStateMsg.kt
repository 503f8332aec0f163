/*
 * Mutable holder for one presence message; state defaults to 0 and both ids to null.
 */
package com.fendelix.lite.data.model.anchor

/** An anchor presence message from the MQTT topic anchor/state/<unionCode>. */
class AnchorStateMsg {
    var anchorId: String? = null
    var unionCode: String? = null
    var state: Int = 0
}
