/*
 * Names each BillingManager outcome with its success flag and the flow it ends. The flow number
 * stays private and is read only through the is...Flow getters.
 */
package com.fendelix.lite.module.billing.payment.google_pay

/** What BillingManager reports, grouped by the flow it ends. */
enum class BillingEvent(val isSuccess: Boolean, private val flow: Int) {
    BILLING_CONNECTED(true, 0),
    BILLING_CONNECTION_FAILED(false, 0),
    QUERY_SKU_DETAILS(true, 1),
    QUERY_SKU_DETAILS_FAILED(false, 1),
    PURCHASE(true, 2),
    PURCHASE_CANCELLED(false, 2),
    PURCHASE_FAILED(false, 2),
    QUERY_OWNED_PURCHASES(true, 3),
    QUERY_OWNED_PURCHASES_FAILED(false, 3),
    CONSUME_PURCHASE(true, 4),
    CONSUME_PURCHASE_FAILED(false, 4);

    /**
     * A flow's success and failure share one number, so this is true for either outcome.
     */
    val isBillingConnectionFlow get() = flow == 0
    val isQuerySkuDetailsFlow get() = flow == 1
    val isPurchaseFlow get() = flow == 2
    val isQueryOwnedPurchasesFlow get() = flow == 3
    val isConsumePurchaseFlow get() = flow == 4
}
