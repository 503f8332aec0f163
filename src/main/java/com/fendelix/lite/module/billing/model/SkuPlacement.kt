/*
 * Purchase entry points, each with an int code; placementMap looks an entry up by its code.
 */
package com.fendelix.lite.module.billing.model

import android.util.SparseArray

/**
 * desc: vip购买入口
 */
enum class SkuPlacement(val value: Int) {
    COINS_STORE(1),// 金币
    SUBSCRIBE(2),// vip
    FIRST_RECHARGE(3),// 首充
    VIP_IN_APP_TYPE(4),// vip内充
    ;

    companion object {

        var placementMap = SparseArray<SkuPlacement>()
            private set

        init {
            // Filled once when the companion initializes.
            entries.forEach { placement -> placementMap.put(placement.value, placement) }
        }
    }
}
