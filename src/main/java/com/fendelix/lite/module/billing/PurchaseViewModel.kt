/*
 * Base ViewModel that connects a PaymentFlow to LiveData for the UI. init must run before
 * onSkuItemClick, because until then paymentFlow is null and clicks are ignored. Purchase results
 * are published to resultLiveData, and each subclass decides how SKU updates fill itemsLiveData.
 * The flow is destroyed when the ViewModel is cleared.
 */
package com.fendelix.lite.module.billing

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.PurchaseResult
import app.billing.BillingCallback
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.PaymentFlow

abstract class PurchaseViewModel : ViewModel(), BillingCallback {

    private var paymentFlow: PaymentFlow? = null
    val resultLiveData = MutableLiveData<PurchaseResult>()
    val itemsLiveData = MutableLiveData<List<SkuItem>>()

    fun init(
        context: Context, fragmentManager: FragmentManager, source: String,
        args: Map<String, String>? = null,
    ) {
        // Any extra args are added first, and "source" is always added after them.
        paymentFlow = PaymentFlow(PaymentFlow.Builder(context, fragmentManager, this).apply {
            if (args != null) {
                putAllExtras(args)
            }
            putExtra("source", source)
        }).also { flow ->
            flow.close(source)
        }
    }

    override fun onCleared() {
        super.onCleared()
        paymentFlow?.destroy()
    }

    /**
     * Only results with isInvoked false reach observers; the sku argument is not used here.
     */
    override fun onResult(success: Boolean, isInvoked: Boolean, type: String, sku: SkuItem?) {
        if (!isInvoked) {
            resultLiveData.value = PurchaseResult(success, type)
        }
    }

    fun onSkuItemClick(skuItem: SkuItem) {
        paymentFlow?.launch(skuItem)
    }

    abstract override fun onUpdate(map: Map<Int, List<SkuItem>>)
}
