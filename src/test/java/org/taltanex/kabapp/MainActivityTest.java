package org.taltanex.kabapp;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void everyStartLoadsTheWebApp() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // Set once before the loop, so both activities created below see this package as the
        // current WebView provider.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // Two fresh setups confirm that a second start loads the same URL, not just the first.
        for (int start = 0; start < 2; start++) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        }
    }
}
