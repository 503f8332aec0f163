/*
 * Declares callbacks for errors, purchase outcomes and SKU lists grouped under integer keys in a
 * HashMap.
 */
package app.billing

import com.fendelix.lite.module.billing.model.SkuItem
import java.util.HashMap

interface SkuCallback {

    public fun showError(skuItem: SkuItem?=null, code: String, error: String? = null)

    public fun onPurchase(purchase: Boolean, isPrime: Boolean, skuItem: SkuItem)

    public fun onSkusLoaded(skus: HashMap<Int, List<SkuItem>>)
}
