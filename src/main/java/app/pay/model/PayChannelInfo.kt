package app.pay.model

/**
 * 支付渠道信息
 */
class PayChannelInfo(
    val channelId: String,
    val iconUrl: String,
    val title: String,
    var channelType: String = "", // "GOOGLE_PAY", "WEBVIEW", "BROWSER", "INTENT"
    var channel: String? = null,
    var subChannel: String? = null,
    var currency: String = "",
    var currencyPrice: Double = 0.0,
    var priceString: String = "",
    var rewardCoins: Int = 0,
    var rewardDays: Int = 0,
    var source: String? = null,
    var desc: String = "" // 渠道描述
)
