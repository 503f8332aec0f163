/*
 * Hosts a web page in a WebView, passing in its starting URL and title through arguments. It also
 * exposes itself to page JavaScript as "callback". Page scripts can go back, open deep links, and
 * receive purchase results; matching navigations also go to the deep link dispatcher. The
 * dispatcher and its purchase ViewModel are built lazily on first use, and that is when purchase
 * results start being observed and sent back to the page.
 */
package com.fendelix.lite.module.discover

import app.analytics.trackEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.ViewHolderMarker
import billing.PurchaseResult
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.base.WebFragment
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import app.chat2.Logger as AppLog
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.util.ToastHelper
import app.util.isActive
import app.util.toYesNo

class BrowseFragment : WebFragment<ViewHolderMarker>() {

    companion object {
        const val TAG = "BrowseFragment"

        fun newInstance(bundle: Bundle): BrowseFragment {
            return BrowseFragment().apply {
                this.arguments = bundle
            }
        }

        /**
         * Keys match those read in getWebUrl and onViewCreated; null values are stored as given.
         */
        fun createArguments(url: String?, title: String?): Bundle {
            return Bundle().apply {
                putString("web_url", url)
                putString("title", title)
            }
        }
    }

    /**
     * The observer uses viewLifecycleOwner, so the first access must come after the view exists;
     * later results are delivered only while the view is alive.
     */
    private val deepLinkDispatcher by lazy {
        DeepLinkDispatcher(
            activity as BaseActivity,
            TAG,
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(DirectPurchaseViewModel::class.java).apply {
                    resultLiveData.observe(viewLifecycleOwner) {
                        handlePurchaseResult(it)
                    }
                }
        )
    }

    /**
     * Records the channel and outcome on trackNode before sending the event, then tells the page
     * through onPayResult with 1 for success or 0 for failure.
     */
    private fun handlePurchaseResult(result: PurchaseResult) {
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNo())
        trackNode.set("pay_result", result.success.toYesNo())
        trackEvent("purchase_coin")
        layoutBinding.wvContent.loadUrl("javascript:onPayResult(${if (result.success) 1 else 0})")
        AppLog.log(TAG, "handlePurchaseResult")
        if (result.success) {
            ToastHelper.makeToastFromResource(
                requireContext(),
                R.string.purchase_product_success, Toast.LENGTH_SHORT
            ).show()
        } else {
            ToastHelper.makeToastFromResource(
                requireContext(),
                R.string.purchase_product_fail, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns null when there are no arguments, no URL, or the string is not a valid http or https
     * URL.
     */
    override fun getWebUrl(): String? {
        val arguments = arguments
        if (arguments != null) {
            val urlString = arguments.getString("web_url")
            if (urlString != null) {
                val url = urlString.toHttpUrlOrNull()
                if (url != null) {
                    val builder = url.newBuilder()
                    val token = url.queryParameter("token")
                    // Example: token=abcxxxx becomes the current user's token; other parameters
                    // are kept as they are.
                    if (token?.contains("xxxx") == true) {
                        // 如果token包含xxxx，则使用userCenter的token
                        val user = UserCenter.getCurrentUser()
                        builder.setQueryParameter("token", user?.token)
                    }
                    return builder.build().toString()
                }
            }
        }
        return null
    }

    @SuppressLint("JavascriptInterface")
    override fun setUpWebView(webView: WebView) {
        webView.addJavascriptInterface(this, "callback")
        super.setUpWebView(webView)
    }

    /**
     * Called from page JavaScript off the main thread, so the work goes through sendUiRunnable.
     */
    @JavascriptInterface
    fun onBack(params: String?) {
        sendUiRunnable {
            // Any non-null params closes the page directly; null walks back through WebView
            // history first and falls back to the activity's back action.
            if (params != null) {
                activity?.onBackPressed()
            } else {
                if (layoutBinding.wvContent.canGoBack()) {
                    layoutBinding.wvContent.goBack()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    @JavascriptInterface
    fun onClickDeepLink(uri: String?) {
        // Skipped when the activity is no longer active; otherwise the uri is tracked before it is
        // dispatched with the same params.
        sendUiRunnable {
            if (activity.isActive()) {
                trackNode.set("uri", uri)
                trackEvent("click_browser")
                deepLinkDispatcher.dispatch(uri, trackNode.trackParams)
            }
        }
    }

    override fun getCurrentPage(): String = TAG

    /**
     * Only URLs containing this text go to the dispatcher, whose result decides whether loading is
     * taken over; everything else returns false and loads in the page.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return if (url?.contains("aliolite") == true) {
            deepLinkDispatcher.dispatch(url, trackNode.trackParams)
        } else {
            false
        }
    }

    override fun createTitleView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_browse_title, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val title = arguments.getString("title")
            if (title != null) {
                mToolbar?.setTbTitle(title)
                trackNode.set("title", title)
            }
        }
    }

    /**
     * The page's own title is used only when no "title" key was given in the arguments; with no
     * arguments it is ignored.
     */
    override fun onReceivedTitle(title: String?) {
        arguments?.let {
            if (!it.containsKey("title")) {
                mToolbar?.setTbTitle(title)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the interface added in setUpWebView before the base class tears the fragment
        // down.
        layoutBinding.wvContent.removeJavascriptInterface("callback")
        super.onDestroy()
    }
}
