package app.billing

import com.fendelix.lite.module.billing.model.SkuItem

interface BillingCallback {

    fun onUpdate(skus: Map<Int, List<SkuItem>>)

    /**
     * errorDesc is non-null and skuItem is always given, even when success is false.
     */
    fun onResult(success: Boolean, consumed: Boolean, errorDesc: String, skuItem: SkuItem)

}
