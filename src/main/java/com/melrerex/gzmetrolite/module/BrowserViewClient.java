/*
 * Tracks page loads for BrowserActivity's WebView and drives the screen state through the
 * activity's static accessors. It records each starting page's url for the bridge's cache check,
 * and shows the progress bar and hides the error page when a link is followed. It hides progress
 * when loading ends and shows the error page on load errors. It also matches the status bar to the
 * page unless a colour was set explicitly.
 */
package com.melrerex.gzmetrolite.module;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrerex.gzmetrolite.utils.ColorLuminanceUtils;

public class BrowserViewClient extends WebViewClient {
    public final BrowserActivity activity;

    public BrowserViewClient(BrowserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Updated at page start, before scripts on the new page can call the bridge.
        BrowserActivity.setUrl(activity, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        BrowserActivity.getProgressBar(activity).setVisibility(View.GONE);
        if (!BrowserActivity.isStatusBarColorSet( this.activity)) {
            ColorLuminanceUtils.matchStatusBarToWebView(activity, BrowserActivity.getWebView(activity));
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BrowserActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        BrowserActivity.getErrorPage(activity).setVisibility(View.GONE);
        // Returning false lets the WebView load the link itself in this screen.
        return false;
    }

    /*
     * @see
     * android.webkit.WebViewClient#onReceivedError(android.webkit.WebView,
     * int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String desc,
                                String url) {
        super.onReceivedError(view, errorCode, desc, url);
        // Only shows the error page; it is hidden again when the next link is followed.
        BrowserActivity.getErrorPage(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Cancelling means pages with certificate errors are not loaded.
        handler.cancel();
    }
}
