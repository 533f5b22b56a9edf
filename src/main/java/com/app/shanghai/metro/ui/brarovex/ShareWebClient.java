package com.app.shanghai.metro.ui.brarovex;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web client that hands every link the page follows to its listener (which decides where it
 * opens) instead of loading it itself, and tells the listener when a page has finished.
 */
public class ShareWebClient extends WebViewClient {

    public interface onReceiveUrlAllListener {
        void onReceiveUrl(String url);

        void onPageFinished();
    }

    private final onReceiveUrlAllListener listener;

    public ShareWebClient(onReceiveUrlAllListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null) {
            listener.onReceiveUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished();
        }
    }
}
