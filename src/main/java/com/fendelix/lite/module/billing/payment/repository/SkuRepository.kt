/*
 * Keeps the server's product list and Google Play's SkuDetails in companion state, so every
 * instance sees the same items. load fetches the products, rebuilds the items in server order and
 * reapplies any details already known. updateSkuDetails stores new details and updates the
 * matching items. Both then regroup the items by placement for the listener, if there is one.
 */
package com.fendelix.lite.module.billing.payment.repository

import com.android.billingclient.api.SkuDetails
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.iab.IabSku
import com.fendelix.lite.module.billing.model.SkuItem
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The products of /pay2/products, shared by every instance (UserCenter.iabSkus and skuMap, keyed by
 * product id). A repository made with a listener loads them at once and tells it of every update,
 * grouped by placement; Google Play's SkuDetails then replace the server prices.
 */
class SkuRepository(private val listener: Listener? = null) {

    interface Listener {
        fun onUpdateSkuItems(skuItems: HashMap<Int, MutableMap<String, SkuItem>>)
    }

    private var request: Disposable? = null

    val skuMap: Map<String, SkuItem> get() = items

    init {
        // Only an instance with a listener loads on creation; the others read what an earlier load
        // stored.
        if (listener != null) load()
    }

    fun iabSkus(): Map<String, IabSku> = UserCenter.iabSkus.associateBy { it.productId.orEmpty() }

    fun load() {
        request?.dispose()
        request = ApiProvider.fetchIabSkus(UserCenter.currentUser()?.country) { list ->
            if (list == null) return@fetchIabSkus
            UserCenter.iabSkus = list
            val fresh = LinkedHashMap<String, SkuItem>()
            list.forEach { iabSku ->
                fresh[iabSku.productId.orEmpty()] = SkuItem(iabSku).also { item ->
                    details[item.productId]?.let { item.updateDetails(it) }
                }
            }
            items = fresh
            notifyListener()
        }
    }

    fun updateSkuDetails(skuDetailsList: List<SkuDetails>?) {
        skuDetailsList?.forEach {
            // Details are kept even when no item matches yet, so a later load can apply them.
            details[it.sku] = it
            items[it.sku]?.updateDetails(it)
        }
        notifyListener()
    }

    fun clear() {
        request?.dispose()
    }

    private fun notifyListener() {
        val groups = HashMap<Int, MutableMap<String, SkuItem>>()
        items.values.forEach { groups.getOrPut(it.skuPlacement) { LinkedHashMap() }[it.productId] = it }
        listener?.onUpdateSkuItems(groups)
    }

    companion object {
        private var items: Map<String, SkuItem> = emptyMap()
        private val details = HashMap<String, SkuDetails>()
    }
}
