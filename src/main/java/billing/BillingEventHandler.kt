/*
 * Single callback for every billing outcome. responseCode is null for failures that have no
 * billing result behind them.
 */
package billing

import com.fendelix.lite.module.billing.payment.google_pay.BillingEvent

/** Hears what BillingManager reports; billingData is the flow's list (SkuDetails or Purchase) if any. */
interface BillingEventHandler {
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?, billingData: Any?)
}
