/*
 * Builds PayChannelInfo display models, either from a server PayChannelItem combined with a store
 * SkuItem or as a fixed Google Play entry. The channel value decides both the opening type and the
 * price source. That source is the SKU's store price, localized placeholder text for trade, or the
 * item's own amount formatted by SkuFormatter.
 */
package app.pay.model

import util.ResourceUtils.getString as getString2
import billing.SkuFormatter
import com.fendelix.lite.R
import com.fendelix.lite.data.model.billing.pre.PayChannelItem
import com.fendelix.lite.module.billing.model.SkuItem

fun PayChannelItem.toPayChannelInfo(source: String?, skuItem: SkuItem): PayChannelInfo {
    val apiChannel = this
    return PayChannelInfo(
        channelId = apiChannel.ID,
        iconUrl = apiChannel.icon,
        title = apiChannel.name
    ).apply {
        channel = apiChannel.channel
        subChannel = apiChannel.subChannel
        // 确定支付类型
        channelType = when {
            // googleplay is tested before openType, so it wins whatever openType holds. Any
            // openType other than 0, 1 or 2 falls back to BROWSER; for example, openType 5 gives
            // BROWSER.
            apiChannel.channel == "googleplay" -> "GOOGLE_PAY"
            apiChannel.openType == 0 -> "WEBVIEW"
            apiChannel.openType == 1 -> "BROWSER"
            apiChannel.openType == 2 -> "INTENT"
            else -> "BROWSER"
        }
        // 根据渠道类型使用不同的价格来源
        if (apiChannel.channel == "googleplay") {
            // Google Play: 使用 Google 商品信息
            currencyPrice = SkuFormatter.microsToAmount(skuItem.priceMicros)
            currency = skuItem.currency
            priceString = skuItem.price  // Google 已格式化
        } else if (apiChannel.channel == "trade") {
            // The trade channel shows no amount. The price is cleared and the label and
            // description come from string resources.
            currencyPrice = 0.0
            currency = ""
            priceString = getString2(R.string.enter)
            desc = getString2(R.string.more_discount)
        } else {
            // 其他渠道:使用 API 返回的价格
            currencyPrice = apiChannel.currencyPrice
            // If formatPrice returns null, priceString falls back to the SKU's formatted price,
            // while currency and amount still come from the API.
            currency = apiChannel.currency
            // 使用 SkuFormatter 格式化价格
            priceString = SkuFormatter.formatPrice(currency, currencyPrice) ?: skuItem.price
        }
        rewardCoins = apiChannel.rewardCoins
        rewardDays = apiChannel.rewardDays
        this.source = source
    }
}

/**
 * Mirrors the googleplay branch but has a fixed id, icon and title, an empty subChannel and zero
 * rewards.
 */
fun createGooglePayChannel(skuItem: SkuItem, source: String?): PayChannelInfo {
    return PayChannelInfo(
        channelId = "1",
        iconUrl = "http://cdn.app.example/icon/pay/googlepay_logo.png",
        title = "Google Play"
    ).apply {
        channel = "googleplay"
        subChannel = ""
        channelType = "GOOGLE_PAY"
        // 使用 Google 商品信息
        currencyPrice = SkuFormatter.microsToAmount(skuItem.priceMicros)
        currency = skuItem.currency
        priceString = skuItem.price
        rewardCoins = 0
        rewardDays = 0
        this.source = source
    }
}
