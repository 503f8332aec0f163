/*
 * Copies one IabSku's fields at construction. Of the price fields, only price, priceMicros and
 * currency change afterwards, and updateDetails replaces all three at once.
 */
package com.fendelix.lite.module.billing.model

import billing.SkuFormatter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.fendelix.lite.data.model.billing.iab.IabSku

/**
 * A product of /pay2/products. Its price is the server's until Google Play's SkuDetails
 * replace it (updateDetails); purchase is the owned Play purchase, if any.
 */
class SkuItem(iabSku: IabSku) {
    val id: String? = iabSku.id
    val productId: String = iabSku.productId.orEmpty()
    val type: SkuType = SkuType.of(iabSku.type)
    val counts: Int = iabSku.coins
    val rewardCounts: Int = iabSku.rewardCoins
    val rewardDays: Int = iabSku.rewardDays
    val months: Int = iabSku.months
    val days: Int = iabSku.days
    val discount: Float = iabSku.discount
    val priority: Int = iabSku.priority
    val isActive: Boolean = iabSku.active
    var skuPlacement: Int = iabSku.placement
    var currency: String = iabSku.currency.orEmpty()
    /**
     * Scales the server price to micros and truncates, so 2.5 becomes 2_500_000, the same unit as
     * SkuDetails.priceAmountMicros.
     */
    var priceMicros: Long = (iabSku.price * 1_000_000).toLong()
    var price: String = SkuFormatter.formatPrice(currency, iabSku.price).orEmpty()
    var purchase: Purchase? = null
    var isSelected = false

    /**
     * Only the three price fields change here; counts, rewards and placement stay as the server
     * sent them.
     */
    fun updateDetails(details: SkuDetails) {
        price = details.price
        priceMicros = details.priceAmountMicros
        currency = details.priceCurrencyCode
    }
}
