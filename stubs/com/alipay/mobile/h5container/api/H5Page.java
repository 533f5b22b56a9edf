// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5Page: one web page in a plain WebView
// inside the caller's activity. The page calls native code with AlipayJSBridge.call(action, params, callback);
// each call becomes an H5Event for the registered plugins, and the plugin's result goes back to the callback.
// Page events h5PageFinished, h5PageReceivedTitle and h5PageProgress go to the plugins too.
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * In this stub H5Page is a concrete class that builds its own WebView and takes bridge calls
 * through an added JavaScript interface; in mPaaS, H5Page is an interface and the container
 * creates the pages.
 */
public class H5Page implements H5CoreNode {
    private static final String TAG = "H5Page";
    static final String BRIDGE_JS = "(function(){if(window.AlipayJSBridge)return;var cbs={},n=0;"
            + "window.AlipayJSBridge={call:function(a,p,cb){if(typeof p==='function'){cb=p;p={};}"
            + "var id='cb'+(++n);if(cb)cbs[id]=cb;__h5bridge.call(a,JSON.stringify(p||{}),id);},"
            + "_invokeJS:function(id,r){var cb=cbs[id];if(cb){delete cbs[id];cb(r);}}};"
            + "var e=document.createEvent('Events');e.initEvent('AlipayJSBridgeReady',false,false);"
            + "document.dispatchEvent(e);})();";

    private final H5Service service;
    private final H5Bundle bundle;
    private final APWebView webView;
    private final H5Bridge bridge;
    private final H5PluginManager pluginManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public H5Page(Activity activity, H5Bundle bundle, H5Service service) {
        this.service = service;
        this.bundle = bundle;
        this.pluginManager = new H5PluginManager(this);
        WebView view = new WebView(activity);
        this.webView = new APWebView(view, new APWebView.PageListener() {
            @Override
            public void onPageFinished(String url) {
                webView.evaluateJavascript(BRIDGE_JS, null);
                sendEvent("h5PageFinished", "url", url);
            }

            @Override
            public void onReceivedTitle(String title) {
                sendEvent("h5PageReceivedTitle", "title", title);
            }

            @Override
            public void onProgressChanged(int progress) {
                sendEvent("h5PageProgress", "progress", progress);
            }
        });
        this.bridge = new H5Bridge(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new JsBridge(), "__h5bridge");
    }

    public H5Bundle getParams() {
        return bundle;
    }

    public APWebView getWebView() {
        return webView;
    }

    public View getContentView() {
        return webView.getView();
    }

    public H5Bridge getBridge() {
        return bridge;
    }

    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    public String getTitle() {
        String title = webView.getTitle();
        return title == null ? "" : title;
    }

    public boolean exitPage() {
        pluginManager.releaseAll();
        service.removePage(this);
        return true;
    }

    private void sendEvent(String action, String key, Object value) {
        JSONObject param = new JSONObject();
        param.put(key, value);
        pluginManager.dispatch(new H5Event(action, param), result -> false);
    }

    /** Runs a bridge call from the page; returns whether a plugin took it (else the page gets an error). */
    public boolean onBridgeCall(String action, JSONObject params, final String callbackId) {
        H5BridgeContext context = result -> {
            String script = "window.AlipayJSBridge&&AlipayJSBridge._invokeJS(" + JSON.toJSONString(callbackId) + ","
                    + (result == null ? "{}" : result.toJSONString()) + ")";
            webView.evaluateJavascript(script, null);
            return true;
        };
        boolean taken = pluginManager.dispatch(new H5Event(action, params == null ? new JSONObject() : params), context);
        if (!taken) {
            JSONObject error = new JSONObject();
            error.put("error", 1);
            error.put("errorMessage", "no handler for " + action);
            context.sendBridgeResult(error);
        }
        return taken;
    }

    private class JsBridge {
        @JavascriptInterface
        public void call(final String action, final String params, final String callbackId) {
            mainHandler.post(() -> {
                JSONObject json;
                try {
                    json = JSON.parseObject(params);
                } catch (RuntimeException e) {
                    Log.w(TAG, "bad params for " + action + ": " + params);
                    json = new JSONObject();
                }
                onBridgeCall(action, json, callbackId);
            });
        }
    }
}
