/*
 * Hosts the online code-generation page in one shared WebView used on the main thread. requestAuth
 * sets callbacks on the bridge handler, loads the page, and once it finishes injects a getQrCode
 * call carrying session id, token and certificate as JSON. Each callback clears the handler's
 * callbacks before forwarding the result or error.
 */
package com.torderix.go.go.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.jsbridge.JsBridgeHandler;
import com.torderix.go.go.sign.JsonUtil2;

import org.json.JSONObject;

/**
 * 在线生码脚本的宿主：WebView 载入脚本地址，页面调 bwtBridge 的 onResult/onFail 回传结果
 */
public class JsBridge {
    private static final JsBridge INSTANCE = new JsBridge();
    private final JsBridgeHandler handler = new JsBridgeHandler();
    private WebView webView;

    public static JsBridge getInstance() {
        return INSTANCE;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void requestAuth(String url, String sessionId, String authToken, CertInfo certInfo,
                            Callback2<ResultBean2> onResult, BiCallback<String, String> onError) {
        // Without a context no WebView can be built, so the error fires at once with an empty
        // code.
        if (AppContext.get() == null) {
            onError.accept("", "no context");
            return;
        }
        // A WebView must be created and used on the main thread, hence the post.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Built once and reused, so the bridge interface is registered only on first use.
            if (webView == null) {
                webView = new WebView(AppContext.get());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(handler, "bwtBridge");
            }
            handler.setCallbacks(result -> {
                handler.clearCallbacks();
                onResult.accept(result);
            }, (code, msg) -> {
                handler.clearCallbacks();
                onError.accept(code, msg);
            });
            String params;
            try {
                JSONObject o = new JSONObject();
                o.put("sessionId", sessionId);
                o.put("authToken", authToken);
                o.put("certInfo", JsonUtil2.toJson(certInfo));
                params = o.toString();
            } catch (Exception e) {
                // A JSON failure falls back to an empty object, so the page still gets called.
                params = "{}";
            }
            // quote turns the JSON into a JavaScript string literal, so the page receives text to
            // parse.
            final String call = "javascript:getQrCode(" + JSONObject.quote(params) + ")";
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String loadedUrl) {
                    // Replacing the client first means later page loads on the shared WebView do
                    // not re-inject the call.
                    view.setWebViewClient(new WebViewClient());
                    view.loadUrl(call);
                }
            });
            webView.loadUrl(url);
        });
    }
}
