/*
 * A WebView download callback that ignores the user agent, headers and size. It only passes the
 * URL to ActivityUtils.openInBrowser with the activity given at construction.
 */
package app.chat2;

import android.app.Activity;
import android.webkit.DownloadListener;

import util.ActivityUtils;

/** A file linked from the bot FAQ page is handed to the browser, which downloads it. */
public class FileDownloadListener implements DownloadListener {
    private final Activity activity;

    public FileDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ActivityUtils.openInBrowser(activity, url);
    }
}
