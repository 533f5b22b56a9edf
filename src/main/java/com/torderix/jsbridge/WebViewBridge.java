/*
 * Owns one WebView that is created on first load from the application context, with JavaScript on
 * and jsInterface added under the name bwtJs. Every WebView call is sent to the main thread
 * through onMain, and clients set before creation are stored so the view picks them up when it is
 * built. setJsCallback only changes the interface and needs no thread switch.
 */
package com.torderix.jsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.go.go.AppContext;
import com.torderix.sdk.core.function.AuthConditions;

import org.json.JSONObject;

/**
 * 承载核心脚本的 WebView：注入 JsBridgeInterface（名为 bwtJs），把脚本应答交给 jsCallback
 */
public class WebViewBridge {
    private static final WebViewBridge INSTANCE = new WebViewBridge();
    private final JsBridgeInterface jsInterface = new JsBridgeInterface();
    private WebView webView;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public static WebViewBridge getInstance() {
        return INSTANCE;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private WebView view() {
        // Called only from onMain tasks, so the view is built and used on the main thread; without
        // an application context it stays null and the load is skipped.
        if (webView == null && AppContext.get() != null) {
            webView = new WebView(AppContext.get());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(jsInterface, "bwtJs");
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
        }
        return webView;
    }

    private void onMain(Runnable r) {
        // On the main thread the task runs at once, before the caller continues; from other
        // threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public void setWebViewClient(WebViewClient client) {
        // Stored first so a view built later also gets this client.
        this.webViewClient = client;
        onMain(() -> {
            if (webView != null) {
                webView.setWebViewClient(client);
            }
        });
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
        onMain(() -> {
            if (webView != null) {
                webView.setWebChromeClient(client);
            }
        });
    }

    public void setJsCallback(AuthConditions.ResultConsumer<JSONObject> callback) {
        jsInterface.setCallback(callback);
    }

    public void loadUrl(String url) {
        onMain(() -> {
            WebView v = view();
            if (v != null) {
                v.loadUrl(url);
            }
        });
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        onMain(() -> {
            WebView v = view();
            if (v != null) {
                v.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        });
    }

    public void clearHistory() {
        onMain(() -> {
            if (webView != null) {
                webView.clearHistory();
            }
        });
    }

    /** 调脚本里的回调函数，参数为 JSON 文本 */
    public void invokeCallback(String callbackId, String json) {
        // JSONObject.quote turns the JSON into a JavaScript string literal, so the function
        // receives text: callbackId cb and json {"a":1} give javascript:cb("{\"a\":1}").
        loadUrl("javascript:" + callbackId + "(" + JSONObject.quote(json) + ")");
    }
}
