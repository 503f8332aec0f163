/*
 * Holds the VIP benefit banner entries and turns subscription and VIP in-app SKUs into wrapped
 * items with highlight and selection flags for wrapSkuItemsLiveData. onUpdate first scans for the
 * longest purchased plan. It then filters and wraps the subscription plans and appends the active
 * in-app SKUs.
 */
package com.fendelix.lite.module.billing.ui.vip

import androidx.lifecycle.MutableLiveData
import com.fendelix.lite.R
import com.fendelix.lite.module.billing.PurchaseViewModel
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.model.SkuPlacement
import app.dradevex.DradeVexItem
import app.dradevex.VipSkuItem as WrapSkuItem

class VipSubscriptionViewModel : PurchaseViewModel() {
    /**
     * Holds the subscription items first, followed by the active in-app items.
     */
    val wrapSkuItemsLiveData = MutableLiveData<List<WrapSkuItem>>()

    /**
     * Appends five entries on each call. It is already called from init, so a further call would
     * repeat them.
     */
    fun setupDradeVexItems() {
        //1 在附近显示在线
        dradeVexItems.add(
            DradeVexItem(
                "on_cam",
                R.color.color_FFF4BF,
                R.drawable.sub_on_cam,
                R.string.vip_online_nearby,
                2131951877
            )
        )
        //2 私密视频
        dradeVexItems.add(
            DradeVexItem(
                "private_video",
                R.color.color_CDFCF9,
                R.drawable.sub_private_video,
                R.string.vip_private_video,
                2131951878
            )
        )
        //3 消息聊天
        dradeVexItems.add(
            DradeVexItem(
                "message_chat",
                R.color.color_D9E6FF,
                R.drawable.sub_message_chat,
                R.string.vip_message_chat,
                2131951876
            )
        )
        //4 独特徽标
        dradeVexItems.add(
            DradeVexItem(
                "unique_logo",
                R.color.color_FED8FD,
                R.drawable.sub_unique_logo,
                R.string.vip_online_logo,
                2131951879
            )
        )
        //5 语言翻译
        dradeVexItems.add(
            DradeVexItem(
                "language",
                R.color.color_FFE6CD,
                R.drawable.sub_language,
                R.string.vip_language_translation,
                2131951875
            )
        )
    }

    //bannerItems
    val dradeVexItems = mutableListOf<DradeVexItem>()

    /**
     * Must stay below the dradeVexItems declaration. Initializers and init blocks run in source
     * order, so above it the list would still be null.
     */
    init {
        setupDradeVexItems()
    }

    override fun onUpdate(map: Map<Int, List<SkuItem>>) {
        // Placement values index the map, so a missing placement gives null here.
        val subItems = map[SkuPlacement.SUBSCRIBE.value]
        val vipInApps = map[SkuPlacement.VIP_IN_APP_TYPE.value]
        if (subItems.isNullOrEmpty()) {
            // With no subscription SKUs nothing is published, so in-app SKUs alone are never
            // shown.
            return
        }
        // Starting at -1 lets any purchased plan, even one with 0 months, pass the first
        // comparison.
        var maxPurchasedMonths = -1
        var purchasedItem: SkuItem? = null
        // Walk from the end: the longest purchased plan sets the month limit
        for (listItem in subItems.reversed()) {
            val purchase = listItem.purchase ?: continue
            // Strict > means that among plans with equal months the one later in the list wins.
            // purchasedItem moves only when the purchase also auto-renews.
            if (listItem.months > maxPurchasedMonths) {
                if (purchase.isAutoRenewing) {
                    purchasedItem = listItem
                }
                // The limit rises even for a non-renewing purchase. Example: reversed [12m bought,
                // not renewing; 1m bought, renewing] gives max 12 and leaves purchasedItem null,
                // because 1 is not greater than 12.
                maxPurchasedMonths = listItem.months
            }
        }
        val newItems = mutableListOf<WrapSkuItem>()
        for (listItem in subItems) {
            // Inactive plans are hidden unless they are the renewing purchase, so a current
            // subscription stays visible.
            if (!listItem.isActive && listItem !== purchasedItem) {
                continue
            }
            if (purchasedItem != null && purchasedItem !== listItem) {
                // Other plans with the same length as the purchased one are dropped, leaving only
                // the owned plan for that term.
                if (listItem.months == purchasedItem.months) {
                    continue
                }
            }
            // A plan is highlighted only if it is longer than every purchased plan. Example: 3m
            // bought, plans 1m, 3m, 12m: only 12m is highlighted. With no purchase the max is -1,
            // so every plan is highlighted.
            val wrapSkuItem = WrapSkuItem(listItem, listItem.months > maxPurchasedMonths)
            // Selection survives only on highlighted plans, so a plan that is not an upgrade
            // cannot stay selected.
            wrapSkuItem.isSelected = listItem.isSelected && wrapSkuItem.isHighlighted
            newItems.add(wrapSkuItem)
        }

        if (!vipInApps.isNullOrEmpty()) {
            for (listItem in vipInApps) {
                if (listItem.isActive) {
                    // In-app VIP SKUs are never highlighted and always follow the subscriptions.
                    val wrapSkuItem = WrapSkuItem(listItem, false)
                    newItems.add(wrapSkuItem)
                }
            }
        }
        // LiveData value assignment must happen on the main thread.
        wrapSkuItemsLiveData.value = newItems
    }
}
