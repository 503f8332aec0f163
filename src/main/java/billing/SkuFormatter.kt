/*
 * Turns SKU and VIP data into display text and drawables: duration labels, discount badges, reward
 * and subscription titles, localized prices and VIP level icons. All text comes from ResourceUtils
 * lookups, and the VIP icon also depends on whether CountDownHelper reports an active countdown.
 */
package billing

import android.graphics.drawable.Drawable
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement
import com.fendelix.lite.module.billing.model.SkuType
import java.text.NumberFormat
import java.util.Currency

object SkuFormatter {

    fun getSkuIcon(skuType: SkuType): Drawable {
        return ResourceUtils.getDrawable(
            if (skuType == SkuType.INAPP) R.drawable.ic_order_coin else R.drawable.ic_order_top
        )
    }

    /**
     * 构建时长文案
     */
    fun getDurationText(skuItem: SkuItem): String {
        // Picks the largest whole unit: 12 or more months shows years (18 months gives 1 year,
        // remainder dropped), 1 to 11 months shows months, else whole weeks, else days; e.g. 0
        // months and 10 days gives 1 week.
        val (resId, num) = if (skuItem.months >= 12) {
            R.plurals.txt_vip_duration_years to skuItem.months / 12
        } else if (skuItem.months >= 1) {
            R.plurals.txt_vip_duration_months to skuItem.months
        } else if (skuItem.days / 7 > 0) {
            R.plurals.txt_vip_duration_weeks to skuItem.days / 7
        } else {
            R.plurals.txt_vip_duration_days to skuItem.days
        }
        // Strips every plus sign from the localized text.
        return ResourceUtils.getQuantityString(resId, num.toLong()).replace("\\+".toRegex(), "")
    }


    /**
     * 折扣角标文案
     * discount=0	不显示
     * discount=-1	限购
     * discount=-2	均不适用
     * 其余	按百分比显示
     */
    fun getDiscountText(discount: Float): String {
        // Discount is a fraction, so 0.25 shows 25 via (100 * 0.25).toInt(); negatives other than
        // -1 and -2 also reach the percent branch.
        return when {
            discount == 0.0f -> ""
            discount == -1.0f -> ResourceUtils.getString(R.string.txt_limit)
            discount == -2.0f -> ResourceUtils.getString(R.string.txt_tag_none)
            else -> ResourceUtils.getFormattedString(R.string.txt_vip_discount, (100 * discount).toInt())
        }
    }

    fun getRewardText(skuItem: SkuItem): String {
        val placement = skuItem.skuPlacement
        return when {
            placement == SkuPlacement.SUBSCRIBE.value -> getSubscribeTitle(skuItem)
            placement == SkuPlacement.COINS_STORE.value ||
                    placement == SkuPlacement.FIRST_RECHARGE.value ||
                    placement == SkuPlacement.VIP_IN_APP_TYPE.value -> {
                val coins = skuItem.counts + skuItem.rewardCounts
                // Shown coins are base counts plus bonus counts, e.g. 100 + 20 gives 120.
                ResourceUtils.getFormattedString(2131951804, coins)
            }
            else -> ""
        }
    }

    fun formatPrice(currency: String?, amount: Double): String? {
        if (currency.isNullOrEmpty()) return null
        return try {
            // Symbol placement follows the default locale with exactly two decimals; an unknown
            // currency code makes Currency.getInstance throw, which ends in null.
            NumberFormat.getCurrencyInstance().apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
                this.currency = Currency.getInstance(currency)
            }.format(amount)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取指定天数的时长字符串。
     */
    fun getDurationString(days: Int): String {
        // Counts 30 days as a month: 400 days is 13 months, so 1 year; 45 days gives 1 month; 20
        // days gives 2 weeks. Plus signs are kept here.
        val (resId, num) = if (days / 30 >= 12) {
            R.plurals.txt_vip_duration_years to days / 30 / 12
        } else if (days / 30 >= 1) {
            R.plurals.txt_vip_duration_months to days / 30
        } else if (days / 7 > 0) {
            R.plurals.txt_vip_duration_weeks to days / 7
        } else {
            R.plurals.txt_vip_duration_days to days
        }
        return ResourceUtils.getQuantityString(resId, num.toLong())
    }

    fun getVipTitle(months: Int): String = String.format("%s VIP", getDurationString(months))

    fun getSubscribeTitle(skuItem: SkuItem): String = String.format("%s VIP", getDurationText(skuItem))

    /**
     * 计算vip图标，倒计时中等级减一
     */
    fun getVipIconRes(level: Int): Int {
        // Level 3 gives ic_vip_5, or ic_vip_4 while counting down; results outside 1 to 5 give
        // ic_vip_none.
        val dx = if (CountDownHelper.getInstance().isCounting()) -1 else 0
        return when (level + dx) {
            1 -> R.drawable.ic_vip_3
            2 -> R.drawable.ic_vip_4
            3 -> R.drawable.ic_vip_5
            4 -> R.drawable.ic_vip_6
            5 -> R.drawable.ic_vip_7
            else -> R.drawable.ic_vip_none
        }
    }

    /**
     * E.g. 1_990_000 micros becomes 1.99.
     */
    fun microsToAmount(micros: Long): Double = micros / 1_000_000.0
}
