/*
 * Describes a coupon: its name, discount, the price range it covers, whether it has been used, the
 * channels it allows, and a mutable selected flag that starts false.
 */
package com.fendelix.lite.data.model.lucky

import java.io.Serializable

/** A coupon of /my/coupons. */
class Voucher : Serializable {
    var id: String? = null
    var name: String = ""
    var discount: Int = 0
    /** The price range (in the product's price unit) the coupon applies to. */
    var minPoint: Double = 0.0
    var maxPoint: Double = 0.0
    /** 0 unused. */
    var useStatus: Int = 0
    /** The channels (or sub-channels) it can be paid with. */
    var payChannels: List<String>? = null
    var selected: Boolean = false
}
