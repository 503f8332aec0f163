/*
 * Flattens every SKU group into one list for display, and lets a SKU be bought by its product id
 * string.
 */
package com.fendelix.lite.module.billing

import com.fendelix.lite.module.billing.model.SkuItem

class DirectPurchaseViewModel : PurchaseViewModel() {

    /**
     * Searches only the items already published; a null or unknown id does nothing.
     */
    fun onSkuItemClick(sku: String?) {
        itemsLiveData.value?.firstOrNull { it.productId == sku }?.let {
            onSkuItemClick(it)
        }
    }

    /**
     * Group keys are discarded. Items keep the map's iteration order, then each group's own order.
     */
    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        val items = ArrayList<SkuItem>()
        map.forEach { entry ->
            entry.value.forEach { item ->
                items.add(item)
            }
        }
        itemsLiveData.value = items
    }
}
