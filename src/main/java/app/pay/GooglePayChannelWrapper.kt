/*
 * Adapts GooglePayChannel to the BaseChannel contract by forwarding purchase launches to the
 * injected channel. newInstance yields a new wrapper sharing the same GooglePayChannel, so calling
 * release on any copy also releases that shared channel.
 */
package app.pay

import android.content.Context
import callback.PayCallback as PurchaseParams
import app.billing.SkuCallback
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import com.fendelix.lite.module.billing.payment.channel.GooglePayChannel

/**
 * Google通道，封装GooglePayChannel
 */
class GooglePayChannelWrapper(
    context: Context,
    flowCallback: SkuCallback,
    private val googlePayChannel: GooglePayChannel
) : BaseChannel(context, flowCallback) {

    override fun newInstance(): BaseChannel {
        return GooglePayChannelWrapper(context, flowCallback, googlePayChannel)
    }

    override fun launchFlow(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        purchaseParams: PurchaseParams?
    ) {
        googlePayChannel.launchFlow(context, skuItem, voucher, purchaseParams)
    }

    override fun release() {
        // Base channel cleanup runs before the wrapped GooglePayChannel is released.
        super.release()
        googlePayChannel.release()
    }
}
