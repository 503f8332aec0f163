package com.fendelix.lite.data.model.lucky

import java.io.Serializable

/** A coupon of /my/coupons. */
class Voucher : Serializable {
    var id: String? = null
    var discount: Int = 0
    var minPrice: Double = 0.0
    var expireTime: Long = 0
}
