/*
 * Builds an X5 WebView in code when the activity is created, turns on JavaScript, makes it the
 * whole content view and loads the start_url string resource.
 */
package com.norvodex.mobile.kuyicloud;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BaseWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    /**
     * Subclasses may override this; it runs only after super.onCreate, which must come before
     * setContentView.
     */
    protected void initWebView() {
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps page navigation inside the view
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getString(R.string.start_url));
    }
}
