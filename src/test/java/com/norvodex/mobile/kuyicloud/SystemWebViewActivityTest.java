/*
 * Checks that SystemWebViewActivity shows an X5 WebView as the first child of the content frame,
 * backed by the system android.webkit engine, and loaded with start_url.
 */
package com.norvodex.mobile.kuyicloud;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    @Test
    public void showsSystemEngineWebViewOnStartAddress() {
        SystemWebViewActivity activity = Robolectric.setupActivity(SystemWebViewActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast relies on the activity setting the WebView as its sole content view.
        WebView webView = (WebView) content.getChildAt(0);
        assertTrue(webView.getView() instanceof android.webkit.WebView);
        assertEquals(activity.getString(R.string.start_url), webView.getUrl());
    }
}
