/*
 * Shows a payment web page from the "web_url" argument. When the page calls back through the
 * "callback" JavaScript interface, or the user goes back, it verifies the "order_id" order. It
 * then logs an order_status event and finishes the host activity. All inputs come from the
 * arguments bundle set in newInstance.
 */
package com.fendelix.lite.module.billing.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import app.analytics.trackEvent
import app.base.ViewHolderMarker
import app.util.toYesNo
import com.fendelix.lite.R
import com.fendelix.lite.base.WebFragment
import com.fendelix.lite.module.billing.payment.channel.BaseChannel

class PaymentFragment : WebFragment<ViewHolderMarker>() {

    private fun checkWebOrderStatus(orderId: String, from: String) {
        showProgress(false)
        val bundle = arguments ?: return
        // Clearing disposes any verification already in flight, so repeated triggers from back,
        // button and JavaScript leave only the latest request running.
        compositeDisposable.clear()
        compositeDisposable.add(
            BaseChannel.verifyOrder(
                orderId,
                bundle
            ) { isToPaySuccess: Boolean ->
                trackNode.set("pay_result",isToPaySuccess.toYesNo())
                // Records which trigger started the check: "back", "button", "handlePaymentResult"
                // or "finishPayment".
                trackNode.set("source",from)
                trackNode.set("order_id",orderId)
                trackEvent("order_status")
                hideProgress()
                // If the fragment is already detached, activity is null and nothing is finished.
                activity?.finish()
            }
        )
    }

    override fun getWebUrl(): String? = arguments?.getString("web_url")

    override fun createTitleView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_payment_title, container, false)
    }

    override fun onDestroy() {
        // Unlike clear, dispose also makes later add calls dispose their argument at once, so a
        // verification started after this cannot keep running.
        compositeDisposable.dispose()
        // Removes the interface registered in setUpWebView so the page can no longer call into
        // this fragment.
        layoutBinding.wvContent.removeJavascriptInterface("callback")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let { mToolbar?.setTbTitle(it) }

        // The callback is enabled and bound to the view lifecycle, so it takes every back press
        // while the view exists. Without an "order_id" argument, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    arguments?.getString("order_id")?.let { checkWebOrderStatus(it,"back") }
                }
            }
        )

        mToolbar?.setOnBackClickListener {
            arguments?.getString("order_id")?.let { checkWebOrderStatus(it,"button") }
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun setUpWebView(webView: WebView) {
        super.setUpWebView(webView)
        // Exposes this fragment to page scripts as "callback". Only methods annotated with
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(this@PaymentFragment, "callback")
    }

    // web callback
    @JavascriptInterface
    fun handlePaymentResult(isSuccess: Boolean) {
        // JavaScript interface methods run on a WebView background thread, so the check is posted
        // to the UI thread.
        sendUiRunnable {
            arguments?.getString("order_id")?.let {
                checkWebOrderStatus(it,"handlePaymentResult")
            }
        }
    }

    @JavascriptInterface
    fun finishPayment() {
        // Posted to the UI thread like handlePaymentResult, and ends in the same order check.
        sendUiRunnable {
            arguments?.getString("order_id")?.let {
                checkWebOrderStatus(it,"finishPayment")
            }
        }
    }

    companion object {
        /**
         * The bundle is kept as the fragment's arguments and supplies "web_url", "title" and
         * "order_id", and verifyOrder also receives the whole bundle.
         */
        fun newInstance(bundle: Bundle): PaymentFragment {
            val fragment = PaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
