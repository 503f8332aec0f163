/*
 * Pairs a userId with that user's integer price.
 */
package com.fendelix.lite.data.model.chat

/** A per-minute call price of /anchors/price. */
class UnitPrice {
    var userId: String? = null
    var price: Int = 0
}
