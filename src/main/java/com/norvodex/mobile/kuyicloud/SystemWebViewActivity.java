/*
 * Web view screen that forces the system WebView instead of X5, then runs the shared base
 * initialization.
 */
package com.norvodex.mobile.kuyicloud;

import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;

public class SystemWebViewActivity extends BaseWebViewActivity {

    protected static final String M_TAG="SystemWebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView(){
        // Called before super.initWebView, so base setup runs with the system engine selected.
        QbSdk.forceSysWebView();
        super.initWebView();
    }
}
