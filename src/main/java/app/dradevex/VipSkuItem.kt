/*
 * Wraps a SkuItem with display strings computed once at construction: a period label, an optional
 * discount text, the price and a per-week price.
 */
package app.dradevex

import util.ResourceUtils
import billing.SkuFormatter
import com.fendelix.lite.R
import com.fendelix.lite.module.billing.model.SkuItem

class VipSkuItem(
    val skuItem: SkuItem,
    val isHighlighted: Boolean
) {
    var isSelected = false
    val periodLabel: String
    private val discountText: String?
    val price: String
    val weeklyPrice: String

    init {
        val d = skuItem.discount
        // Two sentinel values pick fixed strings; a fraction such as 0.35 shows as 35; anything
        // else gives no text.
        discountText = when {
            d == -1f -> ResourceUtils.getString(R.string.vip_discout_text)
            d > 0f && d < 1f -> {
                val value = (d * 100f % 100f).toInt()
                ResourceUtils.getFormattedString(R.string.vip_discout_show, value)
            }
            d == -2f -> ResourceUtils.getString(R.string.vip_product_btn_btn_upgrade)
            else -> null
        }
        periodLabel = SkuFormatter.getDurationText(skuItem)
        val microsToAmount = SkuFormatter.microsToAmount(skuItem.priceMicros)
        // Weeks are days/7 when days is positive, else months*4, at least 1: 30 days gives 4, 3
        // days gives 1.
        weeklyPrice = ResourceUtils.getFormattedString(
            R.string.vip_premium_day,
            SkuFormatter.formatPrice(
                skuItem.currency,
                microsToAmount / (if (skuItem.days > 0) skuItem.days / 7 else skuItem.months * 4).coerceAtLeast(1)
            )
        )
        price = skuItem.price
    }
}
