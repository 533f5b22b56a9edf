// Stands in for mPaaS nebula's com.alipay.mobile.nebula.webview.APWebView: the page's web view, a plain
// android.webkit.WebView. Clients set by the app are called from the container's own clients, so page events
// still reach the plugins.
package com.alipay.mobile.nebula.webview;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In this stub APWebView is a class that wraps one android.webkit.WebView; in mPaaS, APWebView is
 * an interface that different web view cores implement.
 */
public class APWebView {
    private final WebView webView;
    private final APWebSettings settings;
    private WebViewClient appClient;
    private WebChromeClient appChromeClient;

    /** Page callbacks of the container, told before the app's clients. */
    public interface PageListener {
        void onPageFinished(String url);

        void onReceivedTitle(String title);

        void onProgressChanged(int progress);
    }

    public APWebView(WebView webView, final PageListener listener) {
        this.webView = webView;
        this.settings = new APWebSettings(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return appClient != null && appClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return appClient != null && appClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (appClient != null) {
                    appClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
                if (appClient != null) {
                    appClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (appClient != null) {
                    appClient.onReceivedError(view, request, error);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgressChanged(newProgress);
                if (appChromeClient != null) {
                    appChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(title);
                if (appChromeClient != null) {
                    appChromeClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    public WebView getView() {
        return webView;
    }

    public APWebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        appClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        appChromeClient = client;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void destroy() {
        webView.destroy();
    }

    public void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public APHitTestResult getHitTestResult() {
        return new APHitTestResult(webView.getHitTestResult());
    }

    @SuppressWarnings("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
