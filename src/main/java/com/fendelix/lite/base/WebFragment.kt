/*
 * Hosts a WebView inside a fragment. createContentView inflates the binding; onViewCreated then
 * configures the WebView through setUpWebView and loads the page that getWebUrl and getWebData
 * describe; onDestroy detaches and destroys the WebView. Subclasses change behaviour through open
 * hooks: the URL and optional POST body, whether the progress bar shows, the page title and URL
 * interception. Both clients write to layoutBinding, so the binding must exist before any page
 * event. A missing URL or any exception during setup finishes the host activity.
 */
package com.fendelix.lite.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.fendelix.lite.R
import com.fendelix.lite.databinding.WebviewLayoutBinding

import app.chat2.Logger

import util.ActivityUtils

import app.util.ViewHeightAdjuster

import app.base.ViewHolderMarker

abstract class WebFragment<P : ViewHolderMarker> : BaseFragment<P>() {

    /**
     * Assigned in createContentView. Because it is lateinit, reading it earlier throws, and
     * onDestroy reads it too.
     */
    protected lateinit var layoutBinding: WebviewLayoutBinding

    /**
     * 开始加载数据
     */
    private fun startLoad() {
        val url = getWebUrl()
        val data = getWebData()
        // A null or empty URL finishes the activity instead of showing a blank page. With the
        // default getWebUrl returning null, the activity closes right after the view is created.
        if (url.isNullOrEmpty()) {
            activity?.finish()
        } else {
            Logger.debug("WebFragment", "load url:$url")
            // Any non-null body, even an empty array, makes the load a POST through postUrl. Only
            // null gives a GET through loadUrl.
            if (data != null) {
                layoutBinding.wvContent.postUrl(url, data)
            } else {
                layoutBinding.wvContent.loadUrl(url)
            }
        }
    }

    /**
     * 创建内容视图
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the returned root is left for the caller to attach.
        layoutBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.webview_layout,
            container,
            false
        )
        return layoutBinding.root
    }

    /**
     * 视图销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // The WebView is taken out of its parent before destroy, so it is no longer in the view
        // tree when it is destroyed.
        layoutBinding.wvContent.apply {
            (parent as ViewGroup).removeView(this)
            this.removeAllViews()
            this.destroy()
        }
    }

    /**
     * 视图创建完成
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpWebView runs before startLoad so the settings and clients are in place for the
        // first request. An exception from either call finishes the activity.
        try {
            layoutBinding.wvContent.apply {
                setUpWebView(this)
                startLoad()
            }
        } catch (exception: Exception) {
            activity?.finish()
        }
    }

    /**
     * 设置 WebView
     * @param webView WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected open fun setUpWebView(webView: WebView) {

        ViewHeightAdjuster.assistActivity(activity)

        //Cookie设置
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are enabled per WebView instance, while setAcceptCookie above
        // applies to the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        //WebSettings配置
        webView.settings.apply {

            this.domStorageEnabled = true
            this.setCacheMode(WebSettings.LOAD_DEFAULT)
            this.loadsImagesAutomatically = true
            // Together with setUseWideViewPort below, pages are laid out at their viewport width
            // and zoomed out to fit the screen.
            this.setLoadWithOverviewMode(true)

            this.javaScriptEnabled = true

            this.setSupportZoom(false)
            this.builtInZoomControls = false

            this.setUseWideViewPort(true)

            this.defaultTextEncodingName = Charsets.UTF_8.name()

            /*
            * 设置是否允许通过 js 打开新窗口
            * */
            this.javaScriptCanOpenWindowsAutomatically = true

        }

        webView.webChromeClient = object : WebChromeClient() {
            //重写 alert 方法
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // The dialog cannot be cancelled, so only the confirm button closes it and calls
                // result.confirm(). Returning true tells WebView the alert is handled here.
                AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm) { _, _ -> result.confirm() }
                    .show()
                return true
            }

            //获取网页标题
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Forwards to the fragment's own hook. The this@WebFragment qualifier is needed
                // because the anonymous client has a method of the same name.
                this@WebFragment.onReceivedTitle(title)
            }

            //网页加载进度
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100 and is written straight into the bar.
                layoutBinding.pbProgress.progress = newProgress
            }
        }

        // createWebViewClient is open, so a subclass can replace the whole page client.
        webView.webViewClient = createWebViewClient()
    }

    protected open fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Resetting to 0 on every page start keeps a new navigation from starting where
                // the previous one ended.
                if (showProgressLine()) {
                    layoutBinding.pbProgress.visibility = View.VISIBLE
                    layoutBinding.pbProgress.progress = 0
                } else {
                    layoutBinding.pbProgress.visibility = View.GONE
                }
            }

            //根据协议的参数，判断是否重写 url，如果重写了，则需要返回 true，反之 false
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (this@WebFragment.shouldOverrideUrlLoading(url)) return true
                if (url == null) return false
                return if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    //让第三方 Application 处理
                    ActivityUtils.openExternal(requireContext(), url)
                    true
                } else false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hidden on every finish, whatever showProgressLine returns.
                layoutBinding.pbProgress.visibility = View.GONE
            }

        }
    }

    /**
     * 当前地址
     * @return String?
     */
    protected open fun getWebUrl(): String? {
        // The default null makes startLoad finish the activity.
        return null
    }

    /**
     * POST 请求数据
     * @return ByteArray?
     */
    protected open fun getWebData(): ByteArray? {
        // The default null means a GET.
        return null
    }

    /**
     * 是否显示进度条
     * @return Boolean
     */
    protected open fun showProgressLine(): Boolean {
        return true
    }

    /**
     * 获取网页标题
     * @param title String?
     */
    protected open fun onReceivedTitle(title: String?) {

    }

    /**
     * 是否拦截 URL
     * @param url String?
     * @return Boolean
     */
    protected open fun shouldOverrideUrlLoading(url: String?): Boolean {
        // The default false lets the scheme check in the page client decide.
        return false
    }

}
