/*
 * Reads a product-type key ignoring case; any key but SUBS's, null included, gives INAPP.
 */
package com.fendelix.lite.module.billing.model

/** Google Play product types; key is the BillingClient.SkuType value. */
enum class SkuType(val key: String) {
    INAPP("inapp"),
    SUBS("subs");

    companion object {
        fun of(key: String?): SkuType = if (SUBS.key.equals(key, true)) SUBS else INAPP
    }
}
