/*
 * Loads the payable countries once, then loads one product's payment channels for one country on
 * the main scope and hands them to a callback. The country list and its selected flags are the
 * state that loadChannels, countryItem and getCountries share. Each load marks the country it used
 * as selected.
 */
package com.fendelix.lite.module.billing.payment.repository

import app.pay.model.PayChannelInfo
import app.pay.model.toPayChannelInfo
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.ChannelCountryItem
import com.fendelix.lite.module.billing.model.SkuItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The countries to pay from (/pay2/countrys) and a product's payment channels there (/pay2/channel).
 * The selected country is the one asked for last, at first the user's own (else the first listed).
 */
class PaymentChannelRepository {
    private val scope = MainScope()
    private var job: Job? = null
    private var countries: List<ChannelCountryItem> = emptyList()

    fun countryItem(): ChannelCountryItem? = countries.firstOrNull { it.selected }

    fun getCountries(): List<ChannelCountryItem> = countries

    fun loadChannels(skuItem: SkuItem, countryCode: String?, callback: (List<PayChannelInfo>) -> Unit) {
        // A new load cancels the previous one, so only the latest request reaches its callback.
        job?.cancel()
        job = scope.launch {
            // Countries are fetched only while the list is empty. A failed fetch leaves it empty,
            // so the next load tries again.
            if (countries.isEmpty()) {
                countries = ApiProvider.fetchPayCountryList().orEmpty()
                val own = UserCenter.currentUser()?.country
                (countries.firstOrNull { it.countryCode == own } ?: countries.firstOrNull())?.selected = true
            }
            // An explicit code wins. With null, the selected country is reused, for example the
            // user's own after the first fetch.
            val code = countryCode ?: countryItem()?.countryCode
            countries.forEach { it.selected = it.countryCode == code }
            val items = ApiProvider.fetchPayChannelsData(skuItem.id, code, null).orEmpty()
            callback(items.map { it.toPayChannelInfo(code, skuItem) })
        }
    }

    fun clear() {
        job?.cancel()
    }

    fun release() {
        scope.cancel()
    }
}
