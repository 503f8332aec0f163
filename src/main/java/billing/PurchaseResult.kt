/*
 * Holds whether a purchase succeeded and its channel.
 */
package billing

data class PurchaseResult(val success: Boolean, val channel: String)
