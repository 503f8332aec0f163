/*
 * Single callback reporting how a purchase sheet ended.
 */
package listener

/** Told once a coin purchase sheet closes or a purchase fails; true only after a successful purchase. */
interface BillingDialogListener {
    fun onPurchaseFinished(success: Boolean)
}
