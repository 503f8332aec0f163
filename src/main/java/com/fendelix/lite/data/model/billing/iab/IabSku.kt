package com.fendelix.lite.data.model.billing.iab

import java.io.Serializable

/** A product of /pay2/products. */
class IabSku : Serializable {
    var id: String? = null
    var productId: String? = null
    var type: Int = 0
    var coins: Int = 0
    var rewardCoins: Int = 0
    var rewardDays: Int = 0
}
