/*
 * Carries one order's nullable id and its integer status, which stays 0 until it is set.
 */
package com.fendelix.lite.data.model.billing

/** An order state of /pay2/queryorder: status 1 means paid. */
class OrderStatusModel {
    var orderId: String? = null
    var status: Int = 0
}
