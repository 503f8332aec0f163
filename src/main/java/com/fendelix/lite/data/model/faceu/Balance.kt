/*
 * Holds one integer, freeOncamBalance, which stays 0 until set.
 */
package com.fendelix.lite.data.model.faceu

/** The on-cam play balance. */
class Balance {
    var freeOncamBalance: Int = 0
}
