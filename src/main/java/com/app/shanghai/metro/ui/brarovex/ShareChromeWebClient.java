package com.app.shanghai.metro.ui.brarovex;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes the page's title to its listener (the screen shows it as its
 * title).
 */
public class ShareChromeWebClient extends WebChromeClient {

    public interface onReceiveTitleListener {
        void onReceiveTitle(String title);
    }

    private final onReceiveTitleListener listener;

    public ShareChromeWebClient(onReceiveTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null && title != null) {
            listener.onReceiveTitle(title);
        }
    }
}
