/*
 * Mutable holder for the user's balances, message allowance and VIP state; every field is zero or
 * false until filled in.
 */
package com.fendelix.lite.data.model.account

import java.io.Serializable

/** The wallet of the signed-in user (/my/balance). vipExpired is in seconds. */
class UserAccount : Serializable {
    var gemsBalance: Long = 0
    var totalInactiveCoins: Long = 0
    var freeMsgsCount: Int = 0
    var paid: Boolean = false
    var vip: Boolean = false
    var vipExpired: Long = 0
    var disturbed: Boolean = false
    var grade: Int = 0
}
