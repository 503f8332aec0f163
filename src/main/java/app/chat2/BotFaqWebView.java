/*
 * Shows an FAQ answer, raw HTML or a web page in a WebView inside a full-screen PopupWindow,
 * driven by static fields (url, html, faqId, loadMode, statusType, anchorView) shared through one
 * lazily created instance. reInit builds everything in a fixed order: it inflates views and picks
 * the host Activity, configures the WebView, decides what to load, adjusts margins for notched
 * screens by manufacturer and rotation, and finally shows the popup. Any dismissal runs
 * clearWebView, which destroys the WebView and drops the singleton. onConfigurationChanged
 * dismisses a showing popup and rebuilds it from the same static state.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import app.chat.ui.ActivityTracker;
import app.chat4.ChatClient;
import app.faq.ChatRepository;
import app.faq.FaqRepository;
import app.data.model.FaqItem;

public class BotFaqWebView {

    /**
     * Manufacturer code set by phoneSeriesConfiguration: 1 vivo, 2 HUAWEI/HONOR, 3 OPPO, 4 Xiaomi,
     * 0 other on Android 9+; on other, older devices it keeps its previous value.
     */
    private static int rotationType;
    /**
     * True when the device check reports a notch; the margin helpers change nothing while it is
     * false.
     */
    private static boolean isOpenCompatibility = false;

    /**
     * The page WebView; clearWebView destroys it and sets it to null, so it must be looked up
     * again by initWidgets before further use.
     */
    private WebView root;
    /**
     * Reset to null by clearWebView, so the next getInstance call builds a fresh object.
     */
    private static BotFaqWebView faqWebView;
    private static PopupWindow popupWindow;
    /**
     * Must be set and attached before initPopupWindow, which uses it for the popup and its screen
     * position; onConfigurationChanged skips the rebuild while it is null.
     */
    private static View anchorView;
    private LinearLayout popupLayout;
    private TextView netErrReload;
    private static String url = "";
    /**
     * Used as inline HTML, as a POST body when loadMode is 1, or as the section marker passed to
     * loadFaq, depending on which branch of loadConfigKeyUrl runs.
     */
    private static String html = "";
    /**
     * 1 makes loadUrlOnUiThread POST html to url; any other value loads url with GET.
     */
    private static int loadMode;
    /**
     * Chooses the statistics report in initWidgets; values other than 1 to 4 report nothing.
     */
    private static int statusType;
    /**
     * Shared by the fullscreen video container and the view placed inside it, so both fill their
     * parent.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private Activity mActivity;
    private FrameLayout videoFullView;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ChatRepository defaultLoader;
    private FaqRepository opLoader;
    /**
     * Parsed with Integer.valueOf for statistics, so a non-numeric id throws NumberFormatException
     * in initWidgets.
     */
    private static String faqId;
    private ProgressBar progressBar;
    private LinearLayout close;
    private LinearLayout netErr;
    private RelativeLayout mainLayout;
    private RelativeLayout webLayout;
    /**
     * Target of the notch margin changes; its layout params are cast to LinearLayout.LayoutParams,
     * so its parent in the layout must be a LinearLayout.
     */
    private static RelativeLayout root3;

    /**
     * A null answer or empty body falls back to a GET of url, or to
     * ChatClient.getFaqUrlForId(faqId) when url is empty; otherwise the body is rendered directly
     * as HTML.
     */
    private void loadAnswer(FaqItem answer) {
        if (answer == null || TextUtils.isEmpty(answer.getBody())) {
            loadUrlOnUiThread(StringUtils.isEmpty(url) ? ChatClient.getFaqUrlForId(faqId) : url, "", 0);
            return;
        }

        // Only the exact text "height:500px" matches; "height: 500px" with a space is left
        // unchanged.
        String html = answer.getBody().replace("height:500px", "height:0");
        // Runs on the calling thread, unlike the URL fallback, which is posted to the UI thread.
        root.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Created on first call and reused until clearWebView clears the field.
     */
    public static BotFaqWebView getInstance() {
        if (faqWebView == null) {
            faqWebView = new BotFaqWebView();
        }

        return faqWebView;
    }

    /**
     * Landscape margins: when result is true, sets left and right margins for the device type and
     * zeroes top and bottom; a false result or an unknown type leaves the layout untouched.
     */
    private static void getOtherPhoneSeriesResult(Activity activity, Boolean result, int type, ViewGroup root) {
        if (result) {
            switch (type) {
                case 2:
                    //华为/荣耀
                    LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    // Only element 1 of the returned array is read, and it is applied to both
                    // sides.
                    int[] cutoutInfo0 = DeviceUtils.getCutoutInsets(activity);
                    layoutParams0.leftMargin = cutoutInfo0[1];
                    layoutParams0.rightMargin = cutoutInfo0[1];
                    layoutParams0.topMargin = 0;
                    layoutParams0.bottomMargin = 0;
                    root.setLayoutParams(layoutParams0);
                    break;
                case 1:
                    //vivo
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
                    // Left is converted from 32 dp while right is a fixed 120 raw pixels, so the
                    // two sides can differ.
                    layoutParams.leftMargin = DisplayUtils.dpToPx(activity, 32);
                    layoutParams.rightMargin = 120;
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    root.setLayoutParams(layoutParams);
                    break;

                case 3:
                    //OPPO
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams3.leftMargin = 80;
                    layoutParams3.rightMargin = 80;
                    layoutParams3.topMargin = 0;
                    layoutParams3.bottomMargin = 0;
                    root.setLayoutParams(layoutParams3);
                    break;
                case 4:
                    //小米
                    int cutoutValue2 = DeviceUtils.getSideInset(activity);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams2.leftMargin = cutoutValue2;
                    layoutParams2.rightMargin = cutoutValue2;
                    layoutParams2.topMargin = 0;
                    layoutParams2.bottomMargin = 0;
                    root.setLayoutParams(layoutParams2);
                    break;
                case 0:
                    //其他机型 (Android 9+)
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    int[] cutoutInfo1 = DeviceUtils.getNavBarInsets(activity);
                    layoutParams1.leftMargin = cutoutInfo1[1];
                    layoutParams1.rightMargin = cutoutInfo1[1];
                    layoutParams1.topMargin = 0;
                    layoutParams1.bottomMargin = 0;
                    root.setLayoutParams(layoutParams1);
                    break;
            }
        }
    }

    /**
     * Portrait counterpart: every case clears top, left and right margins and keeps bottom, so
     * types 0 to 4 behave identically when result is true.
     */
    private static void getOtherPhoneSeriesResult2(Boolean result, int type, ViewGroup root) {
        if (result) {
            switch (type) {
                case 1:
                    //vivo
                    LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams0.topMargin = 0;
                    layoutParams0.leftMargin = 0;
                    layoutParams0.rightMargin = 0;
                    root.setLayoutParams(layoutParams0);
                    break;
                case 2:
                    //华为/荣耀
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    root.setLayoutParams(layoutParams);
                    break;

                case 3:
                    //OPPO
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams3.topMargin = 0;
                    layoutParams3.leftMargin = 0;
                    layoutParams3.rightMargin = 0;
                    root.setLayoutParams(layoutParams3);
                    break;
                case 4:
                    //小米
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams2.topMargin = 0;
                    layoutParams2.leftMargin = 0;
                    layoutParams2.rightMargin = 0;
                    root.setLayoutParams(layoutParams2);
                    break;
                case 0:
                    //其他机型 (Android 9+)
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) root.getLayoutParams();
                    layoutParams1.topMargin = 0;
                    layoutParams1.leftMargin = 0;
                    layoutParams1.rightMargin = 0;
                    root.setLayoutParams(layoutParams1);
                    break;
            }
        }
    }

    /**
     * Swaps the web area for the retry panel; showWebView does the reverse.
     */
    private void showNetError() {
        this.netErr.setVisibility(View.VISIBLE);
        this.webLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: initWidgets sets mActivity, root, root3, close and the other views that every
     * later step reads, the WebView is configured before anything loads, and the popup is shown
     * last.
     */
    private void reInit() {
        initWidgets();
        initWebView();
        initWebViewSetting();
        loadConfigKeyUrl();
        phoneSeriesConfiguration();
        initPopupWindow();
    }

    private void initWebView() {
        // The chrome client drives the progress bar and fullscreen video.
        root.setWebChromeClient(new FaqChromeClient());
        root.setDownloadListener(new FileDownloadListener(mActivity));
        root.requestFocus();
        root.setBackgroundColor(0xffffffff);
        // The bar starts hidden; onProgressChanged shows it while progress is below 60.
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
        root.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is passed to ActivityUtils2.handleRobotResult first, then loaded
                // in this same WebView; returning true stops the WebView from handling the URL
                // itself.
                ActivityUtils2.handleRobotResult(url);
                root.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * "FromOP" selects FaqRepository; any other non-null marker uses ChatRepository, and a null
     * item falls through to loadAnswer's URL fallback.
     */
    private void loadFaq(String faqId, String sectionId) {
        FaqItem answer = sectionId.equals("FromOP")
                        ? opLoader.getItem(faqId)
                        : defaultLoader.getChat(faqId);

        loadAnswer(answer);
    }

    private void initPopupWindow() {
        // The popup covers the full default display size as reported by the window manager.
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        popupWindow = new PopupWindow(anchorView, width, height);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popupLayout);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // The y offset is the anchor's screen top negated, e.g. an anchor at y=300 gives -300.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        // Every dismissal, whether from outside tap, close button or onConfigurationChanged, runs
        // clearWebView, so the WebView must be rebuilt before reuse.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    clearWebView();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    clearWebView();
                }
            }
        });
    }

    /**
     * The host Activity comes from the chat fragment when one exists, otherwise from the chat
     * activity.
     */
    private void initWidgets() {
        if (ActivityTracker.getChatMainFragment() != null) {
            mActivity = ActivityTracker.getChatMainFragment().getActivity();
        } else {
            mActivity = ActivityTracker.getChatMainActivity();
        }
        LocaleResources.resetResources();

        if (!StringUtils.isEmpty(faqId)) {
            // Report arguments by statusType: 2 gives (1,2), 3 gives (2,0), 1 gives (1,1), and 4
            // sends a publish report with (1,2).
            if (statusType == 2) {
                StatisticsTracker.reportFaqRead(Integer.valueOf(faqId), 1, 2);
            } else if (statusType == 3) {
                StatisticsTracker.reportFaqRead(Integer.valueOf(faqId), 2, 0);
            } else if (statusType == 1) {
                StatisticsTracker.reportFaqRead(Integer.valueOf(faqId), 1, 1);
            } else if (statusType == 4) {
                StatisticsTracker.reportPublishRead(Integer.valueOf(faqId), 1, 2);
            }
        }

        defaultLoader = new ChatRepository();
        opLoader = new FaqRepository();

        // Hardware acceleration is enabled for the whole host window, not just the popup.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Views are found by resource names resolved at runtime through LocaleResources rather
        // than generated ids.
        popupLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(LocaleResources.getLayoutId(mActivity, "aihelp_bot_faq_webview"), null);
        root3 = (RelativeLayout) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_rl_bot_faq_web_layout"));
        close = (LinearLayout) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_ll_bot_faq_web_close"));
        netErr = (LinearLayout) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_ll_bot_faq_web_net_err"));
        netErrReload = (TextView) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_tv_bot_faq_web_net_retry"));
        mainLayout = (RelativeLayout) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_rl_bot_faq_web"));
        webLayout = (RelativeLayout) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_rl_bot_faq_webview"));
        root = (WebView) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_bot_faq_web_main"));
        progressBar = (ProgressBar) popupLayout.findViewById(LocaleResources.getResourceId(mActivity, "id", "aihelp_bot_faq_progressbar"));
        netErrReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadUrl();
            }
        });
        // Must follow the lookup of mainLayout, which it resizes.
        setRootLayoutHeight();
    }

    private void setRootLayoutHeight() {
        // Height is 60% of the screen on tablets and 70% on phones, truncated: a 1999 px phone
        // screen gives 1399 px.
        int screenHeight = DisplayUtils.getScreenHeight(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        boolean isTablet = DisplayUtils.isTablet(mActivity);
        if (isTablet) {
            layoutParams.height = (int) (screenHeight * 0.6);
        } else {
            layoutParams.height = (int) (screenHeight * 0.7);
        }
        // Pins the panel to the bottom of the popup.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.setLayoutParams(layoutParams);
    }

    //手机适配
    private void phoneSeriesConfiguration() {
        // Manufacturer names are compared exactly and case-sensitively; a device outside the list
        // below Android 9 keeps rotationType and isOpenCompatibility from the previous run, or 0
        // and false on the first.
        String manufacturer = DeviceUtils.getManufacturer();
        if ("vivo".equals(manufacturer)) {
            rotationType = 1;
            if (DeviceUtils.isVivoNotch(mActivity)) {
                isOpenCompatibility = true;
            } else {
                isOpenCompatibility = false;
            }
        } else if ("HUAWEI".equals(manufacturer) || "HONOR".equals(manufacturer)) {
            rotationType = 2;
            if (DeviceUtils.isHuaweiNotch(mActivity)) {
                isOpenCompatibility = true;
            } else {
                isOpenCompatibility = false;
            }
        } else if ("OPPO".equals(manufacturer)) {
            rotationType = 3;
            if (DeviceUtils.isOppoNotch(mActivity)) {
                isOpenCompatibility = true;
            } else {
                isOpenCompatibility = false;
            }
        } else if ("Xiaomi".equals(manufacturer)) {
            rotationType = 4;
            if (DeviceUtils.isXiaomiNotch(mActivity)) {
                isOpenCompatibility = true;
            } else {
                isOpenCompatibility = false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                rotationType = 0;
                if (DeviceUtils.hasDisplayCutout(mActivity)) {
                    isOpenCompatibility = true;
                } else {
                    isOpenCompatibility = false;
                }
            }
        }
        // Applies the margins immediately for the current rotation.
        getOtherPhoneSeriesResult3(mActivity, isOpenCompatibility, rotationType, root3);
    }

    /**
     * Rotation 0 clears margins, 90 and 270 apply side margins, and 180 changes nothing.
     */
    private static void getOtherPhoneSeriesResult3(Activity activity, Boolean result, int type, ViewGroup root) {
        if (getRotation2(activity) == 0) {
            getOtherPhoneSeriesResult2(result, type, root);
        } else if (getRotation2(activity) == 90) {
            getOtherPhoneSeriesResult(activity, result, type, root);
        } else if (getRotation2(activity) == 270) {
            getOtherPhoneSeriesResult(activity, result, type, root);
        }
    }

    /**
     * Pages get JavaScript, DOM storage, databases and mixed content in compatibility mode, and
     * loads bypass the HTTP cache.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = root.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Appended with no separator, so a default agent ending "X/1.0" becomes "X/1.0Rong/2.0".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "Rong/2.0");
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        String dir = mActivity.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(dir);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        // This later path replaces the one set above, so the cache directory wins.
        String appCachePath2 = mActivity.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath2);
        webSettings.setAppCacheEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Converts Surface constants to degrees; a null activity counts as 0, so portrait handling
     * applies.
     */
    private static int getRotation2(android.app.Activity activity) {
        if (activity == null) {
            return 0;
        }

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * Shows a toast while chat is unavailable; otherwise it restores the web area and repeats the
     * same load decision.
     */
    private void retryLoadUrl() {
        if (!ChatPushHelper.isChatAvailable(mActivity)) {
            Toast.makeText(mActivity, mActivity.getString(LocaleResources.getResourceId(mActivity, "string", "aihelp_net_desc")), Toast.LENGTH_SHORT).show();
        } else {
            showWebView();
            loadConfigKeyUrl();
        }
    }

    /**
     * Priority: html without url is rendered inline; otherwise a non-empty faqId loads from a
     * repository with html as the section marker; otherwise url plus html uses loadMode; otherwise
     * url is loaded with GET.
     */
    private void loadConfigKeyUrl() {
        if (StringUtils.isEmpty(url) && !StringUtils.isEmpty(html)) {
            root.loadDataWithBaseURL(null, html.replace("height:500px", "height:0"), "text/html", "utf-8", null);
            return;
        }
        if (!StringUtils.isEmpty(faqId)) {
            if (!StringUtils.isEmpty(html)) {
                loadFaq(faqId, html);
            } else {
                loadFaq(faqId, "");
            }
            return;
        }
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(html)) {
            loadUrlOnUiThread(url, html, loadMode);
            return;
        }
        loadUrlOnUiThread(url, "", 0);
    }

    /**
     * Progress below 60 shows the bar and 60 or more hides it, e.g. 45 shows it and 60 hides it.
     */
    private class FaqChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (60 <= newProgress) {
                if (View.GONE != progressBar.getVisibility()) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }
    }

    /**
     * Database deletion errors are only printed, so teardown always continues.
     */
    private void clearWebView() {
        try {
            mActivity.deleteDatabase("webview.db");
            mActivity.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view clearing runs only while root exists, so a second call leaves the view alone.
        if (root != null) {
            root.clearSslPreferences();
            root.clearDisappearingChildren();
            root.clearAnimation();
            root.clearView();
            root.clearHistory();
            root.clearCache(true);
            root.clearFormData();
            root.removeAllViews();
            root.freeMemory();
            // A blank page is loaded before destroy so the old content is no longer shown.
            root.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            root.destroy();
            root = null;
            faqWebView = null;
        }
    }

    /**
     * Posts to the UI thread; mode 1 POSTs content without the availability check, while other
     * modes show the error panel when chat is unavailable or load url with GET.
     */
    private void loadUrlOnUiThread(final String url, final String content, final int mode) {
        this.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (1 == mode) {
                    // getBytes uses the platform default charset.
                    root.postUrl(url, content.getBytes());
                } else {
                    if (!ChatPushHelper.isChatAvailable(mActivity)) {
                        showNetError();
                    } else {
                        showWebView();
                        root.loadUrl(url);
                    }
                }
            }
        });
    }

    private void showWebView() {
        this.netErr.setVisibility(View.GONE);
        this.webLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the page's fullscreen view in a black container added to the window's decor view above
     * everything, keeping the view and callback for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        videoFullView = new FullscreenContainer(mActivity);
        videoFullView.addView(view, COVER_SCREEN_GRAVITY_CENTER);
        decorView.addView(videoFullView, COVER_SCREEN_GRAVITY_CENTER);
        customView = view;
        customViewCallback = callback;
    }

    /**
     * Consumes every touch so taps never reach the views underneath while video is fullscreen.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Does nothing when no view is showing; otherwise removes the overlay, clears the references,
     * then tells the WebView through the callback.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        decorView.removeView(videoFullView);
        videoFullView = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while the popup is showing: dismiss triggers clearWebView, then reInit rebuilds
     * views, reloads content and shows a new popup.
     */
    public void onConfigurationChanged() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (anchorView != null) {
                reInit();
                // Margins are applied again with the values reInit just computed.
                getOtherPhoneSeriesResult3(mActivity, isOpenCompatibility, rotationType, root3);  //添加适配
            }
        }
    }
}
