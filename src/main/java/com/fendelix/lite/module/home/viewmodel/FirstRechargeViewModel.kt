/*
 * Narrows a purchase update to the first SKU of the first-recharge placement and publishes it as a
 * one-item list.
 */
package com.fendelix.lite.module.home.viewmodel

import com.fendelix.lite.module.billing.PurchaseViewModel
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement

class FirstRechargeViewModel : PurchaseViewModel() {
    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        val firstRecharges = map[SkuPlacement.FIRST_RECHARGE.value]
        // If that placement is missing or empty, itemsLiveData keeps its previous value.
        if (!firstRecharges.isNullOrEmpty()) {
            val item = firstRecharges[0]
            val firstItems = ArrayList<SkuItem>()
            firstItems.add(item)
            itemsLiveData.value = firstItems
        }
    }
}
