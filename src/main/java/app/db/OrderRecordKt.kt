/*
 * Builds unsaved OrderRecord values for two purchase paths: a Play Billing SKU item, or a Bundle
 * carrying web order fields. Both stamp the current time in milliseconds and copy region and uid
 * from the current user, which stay null when there is none.
 */
package app.db

import android.os.Bundle
import billing.SkuFormatter
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.billing.model.SkuItem

fun SkuItem.createOrderFromSku(orderId: String): OrderRecord {
    val order = OrderRecord()
    order.orderId = orderId
    order.channelName = "Google Play"
    order.productId = this.productId
    order.currency = this.currency
    // priceMicros is converted to an amount through SkuFormatter, while the Bundle path keeps its
    // price_micros string as given.
    order.price = SkuFormatter.microsToAmount(this.priceMicros).toString()
    order.type = "google"
    order.productType = this.type.key
    order.createTimestamp = System.currentTimeMillis()
    order.region = UserCenter.currentUser()?.country
    order.uid = UserCenter.currentUser()?.userId
    return order
}

fun Bundle.createOrderFromBundle(): OrderRecord {
    val order = OrderRecord()
    order.orderId = this.getString("order_id", "")
    order.channelName = this.getString("channel_name", "")
    order.currency = this.getString("currency")
    order.price = this.getString("price_micros")
    order.productId = this.getString("sku", "")
    order.productType = this.getString("sku_type", "")
    order.type = "web"
    order.createTimestamp = System.currentTimeMillis()
    order.region = UserCenter.currentUser()?.country
    order.uid = UserCenter.currentUser()?.userId
    return order
}
