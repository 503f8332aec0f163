/*
 * Describes one recharge order; price is kept as the string received, while coins, status and
 * createTime are numbers that default to 0.
 */
package com.fendelix.lite.data.model.billing.history

/** A recharge order of /pay/orders. */
class RechargeItem {
    var orderId: String? = null
    var productId: String? = null
    var price: String? = null
    var coins: Int = 0
    var status: Int = 0
    var createTime: Long = 0
}
