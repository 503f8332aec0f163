/*
 * Builds a short recharge list of at most three SKUs. The first first-recharge pack comes first
 * while the countdown runs, then the leading store SKUs.
 */
package com.fendelix.lite.module.billing.ui.coin

import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.PurchaseViewModel
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement

class LiveRechargeViewModel : PurchaseViewModel() {
    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        val storeItems = map[SkuPlacement.COINS_STORE.value]
        val first = map[SkuPlacement.FIRST_RECHARGE.value]
        val newItems = mutableListOf<SkuItem>()
        val timingFirstPack = CountDownHelper.getInstance().isCounting()
        if (timingFirstPack) {
            if (!first.isNullOrEmpty()) {
                newItems.add(first[0])
            }
        }
        if (!storeItems.isNullOrEmpty()) {
            // This keeps the total at three: two store SKUs after a pack, three without one. take
            // returns fewer if the store list is shorter.
            val itemSize = if (newItems.isNotEmpty()) 2 else 3
            newItems.addAll(storeItems.take(itemSize))
            // Nothing is published when there are no store SKUs, even if a first-recharge pack
            // exists.
            itemsLiveData.value = newItems
        }
    }
}
