/*
 * Mirrors the web view's loading progress into the activity's progress bar, which it reaches
 * through BrowserActivity's static accessor.
 */
package com.melrerex.gzmetrolite.module;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the bar, hidden once complete.
 */
public class BrowserChromeClient extends WebChromeClient {
    private final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        BrowserActivity.getProgressBar(activity).setProgress(newProgress);
        // At 100 the bar hides. Any lower value shows it again, as happens when a new load starts.
        BrowserActivity.getProgressBar(activity).setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
