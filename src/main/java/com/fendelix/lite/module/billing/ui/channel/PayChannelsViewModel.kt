/*
 * Tracks the voucher and pay-channel choice for one SKU purchase. fetchVouchers fills voucherList
 * and selectVoucher, and setVoucher and consumeVoucher change them later; each of the three
 * republishes voucherDescLiveData. calcNewPrice reads selectVoucher to price a channel, while
 * fetchChannels feeds channels from a PaymentFlow.
 */
package com.fendelix.lite.module.billing.ui.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pay.model.PayChannelInfo
import billing.SkuFormatter
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.iab.IabSku
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.PaymentFlow
import com.fendelix.lite.module.billing.payment.channel.BaseChannel

class PayChannelsViewModel : ViewModel() {

    var selectVoucher: Voucher? = null
    /**
     * State code then text: 1 with the no-use text, 2 with the chosen voucher's name, 3 with the
     * voucherList count.
     */
    val voucherDescLiveData = MutableLiveData<Pair<Int, String>>()
    val channels = MutableLiveData<List<BaseChannel>>()
    val voucherList = arrayListOf<Voucher>()

    /**
     * The voucher applies only if its discount is above zero, its payChannels hold the channel key
     * and currencyPrice is positive; otherwise priceString is returned unchanged.
     */
    fun calcNewPrice(paymentChannel: PayChannelInfo): String {
        if (selectVoucher == null) {
            return paymentChannel.priceString
        }
        // The key is the sub-channel, or the main channel when that is null or empty.
        var subChannel = paymentChannel.subChannel
        if (subChannel.isNullOrEmpty()) {
            subChannel = paymentChannel.channel
        }
        val channel = subChannel
        if (
            selectVoucher?.discount ?: 0 > 0
            && selectVoucher?.payChannels?.contains(channel ?: "") == true
            && paymentChannel.currencyPrice > 0
        ) {
            // Discount 80 on currencyPrice 25.0 gives 80 * 25.0 / 100 = 20.0, so discount is the
            // percent of the price that is paid.
            val price = (selectVoucher!!.discount * paymentChannel.currencyPrice) / 100.0f
            val formattedPrice = SkuFormatter.formatPrice(paymentChannel.currency, price)
            // A null from the formatter falls back to the undiscounted priceString.
            return formattedPrice ?: return paymentChannel.priceString
        }
        return paymentChannel.priceString
    }

    /**
     * An id not in voucherList changes nothing, not even the label or the selection.
     */
    fun consumeVoucher(voucherId: String?) {
        if (voucherList.find { it.id == voucherId } != null) {
            voucherList.removeAll {
                it.id == voucherId
            }
            if (voucherList.isEmpty()) {
                voucherDescLiveData.value = Pair(
                    1,
                    ResourceUtils.getString(R.string.no_use)
                )
            } else {
                voucherDescLiveData.value = Pair(
                    3,
                    ResourceUtils.getFormattedString(R.string.voucher_count, voucherList.size)
                )
            }
            selectVoucher = null
        }
    }

    /**
     * No request is made if the SKU is not among UserCenter's iabSkus.
     */
    fun fetchVouchers(sku: String?) {
        val skuItem =
            UserCenter.instance.iabSkus.find { it.productId == sku } ?: return
        ApiProvider.fetchVoucherList {
            /**
             * 没有优惠券
             * 有优惠券，但价格不够
             * 有优惠券，价格够，但没选中
             * 有优惠券，价格够，并选中了
             */
            val vouchers = it?.filter { voucher ->
                voucher.useStatus == 0
            }
                ?.also { vs ->
                    UserCenter.instance.voucherCount = vs.size
                }?.filter { voucher ->
                    skuItem.price >= voucher.minPoint && skuItem.price <= voucher.maxPoint
                }
            // voucherCount counts every unused voucher (useStatus 0) before the price filter; only
            // vouchers whose minPoint..maxPoint range, ends included, holds the SKU price reach
            // here.
            if (vouchers.isNullOrEmpty()) {
                voucherList.clear()
                selectVoucher = null
                voucherDescLiveData.value = Pair(
                    1,
                    ResourceUtils.getString(R.string.no_use)
                )
            } else {
                // An earlier choice is looked up by id in the new result so it survives a reload.
                val newSelected = vouchers.find { it.id == selectVoucher?.id }
                if (newSelected != null) {
                    newSelected.selected = true
                    selectVoucher = newSelected
                    // Here voucherList keeps its earlier contents; it is replaced only when no
                    // earlier choice is found.
                    voucherDescLiveData.value = Pair(2, newSelected.name)
                } else {
                    selectVoucher = null
                    voucherList.clear()
                    voucherList.addAll(vouchers)
                    voucherDescLiveData.value = Pair(
                        3,
                        ResourceUtils.getFormattedString(R.string.voucher_count, voucherList.size)
                    )
                }
            }
        }
    }

    /**
     * A non-null voucher becomes the choice without a check that it is in voucherList.
     */
    fun setVoucher(voucher: Voucher?) {
        if (voucher == null) {
            if (voucherList.isEmpty()) {
                voucherDescLiveData.value = Pair(
                    1,
                    ResourceUtils.getString(R.string.no_use)
                )
            } else {
                voucherDescLiveData.value = Pair(
                    3,
                    ResourceUtils.getFormattedString(R.string.voucher_count, voucherList.size)
                )
            }
            selectVoucher = null
        } else {
            selectVoucher = voucher
            voucherDescLiveData.value = Pair(2, voucher.name)
        }
    }

    /**
     * Runs only when fromAccount and sku are both set; postValue lets the callback deliver from
     * any thread.
     */
    fun fetchChannels(fromAccount: String?, sku: SkuItem?, paymentFlow: PaymentFlow) {
        if (sku != null && fromAccount != null) {
            paymentFlow.fetchPaymentChannels(
                fromAccount, sku
            ) {
                channels.postValue(it)
            }
        }
    }

}
