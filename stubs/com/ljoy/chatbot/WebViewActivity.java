// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.WebViewActivity: shows the page of the "url" extra.
package com.ljoy.chatbot;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        String url = getIntent().getStringExtra("url");
        if (url != null) web.loadUrl(url);
    }
}
