/*
 * Builds the coin store list from SKU groups keyed by placement. While the countdown runs, the
 * first first-recharge SKU leads, and store SKUs follow in order.
 */
package com.fendelix.lite.module.billing.ui.coin

import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.PurchaseViewModel
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement

class CoinStoreViewModel : PurchaseViewModel() {
    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        val storeItems = map[SkuPlacement.COINS_STORE.value]
        val first = map[SkuPlacement.FIRST_RECHARGE.value]
        val newItems = mutableListOf<SkuItem>()
        // Insert position for SKUs with discount -1. It is 1 when a first-recharge pack leads,
        // otherwise 0.
        var fastIndex = 0
        if (CountDownHelper.getInstance().isCounting()) {
            if (!first.isNullOrEmpty()) {
                newItems.add(first[0])
                fastIndex++
            }
        }
        if (!storeItems.isNullOrEmpty()) {
            for (item in storeItems) {
                if (item.discount == -1f) {
                    // fastIndex never moves, so several such SKUs come out reversed. Example: pack
                    // F and store [A(-1), B, C(-1)] give F, C, A, B.
                    newItems.add(fastIndex, item)
                    continue
                }
                newItems.add(item)
            }
            // Runs only when store SKUs exist. With none, observers keep the old list even if a
            // first-recharge pack is available.
            itemsLiveData.value = newItems
        }
    }
}
