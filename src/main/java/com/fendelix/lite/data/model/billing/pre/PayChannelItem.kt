/*
 * Describes one way to pay for the chosen product: the icon and name to show, the channel and an
 * optional subChannel, how it opens, and the price in that channel's currency plus any reward
 * coins or days.
 */
package com.fendelix.lite.data.model.billing.pre

import java.io.Serializable

/** A payment channel of /pay2/channel with its price for the chosen product. */
class PayChannelItem : Serializable {
    var ID: String = ""
    var icon: String = ""
    var name: String = ""
    var channel: String? = null
    var subChannel: String? = null
    /** 0 web view, 1 browser, 2 an app by intent. */
    var openType: Int = 0
    var currency: String = ""
    var currencyPrice: Double = 0.0
    var rewardCoins: Int = 0
    var rewardDays: Int = 0
}
