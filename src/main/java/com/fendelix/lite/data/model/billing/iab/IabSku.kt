/*
 * Describes one purchasable product: its store productId and type, what it grants (coins, reward
 * coins or days, months, days), its discount, priority and active flag, and its price with the
 * currency.
 */
package com.fendelix.lite.data.model.billing.iab

import java.io.Serializable

/** A product of /pay2/products: type is the Play type (inapp, subs), placement a SkuPlacement value. */
class IabSku : Serializable {
    var id: String? = null
    var productId: String? = null
    var type: String? = null
    var placement: Int = 0
    var coins: Int = 0
    var rewardCoins: Int = 0
    var rewardDays: Int = 0
    var months: Int = 0
    var days: Int = 0
    var discount: Float = 0f
    var priority: Int = 0
    var active: Boolean = true
    var price: Double = 0.0
    var currency: String? = null
}
