package app.billing

import com.fendelix.lite.module.billing.model.SkuItem

interface BillingCallback {

    fun onUpdate(skus: Map<Int, List<SkuItem>>)

    /**
     * errorDesc is non-null; skuItem is null when the flow no longer holds one.
     */
    fun onResult(success: Boolean, consumed: Boolean, errorDesc: String, skuItem: SkuItem?)

}
