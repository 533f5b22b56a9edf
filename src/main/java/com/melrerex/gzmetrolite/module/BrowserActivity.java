/*
 * Hosts a WebView page opened from the url intent extra and exposes a JsBridge to it under the
 * name "metro". Through the bridge the page can open more BrowserActivity screens, take over the
 * back key, track events, open the system browser, read app info and set the status bar colour. It
 * can also read and write local cache values, but only while the current url starts with the
 * prefix from GzApi.url. BrowserViewClient keeps url, the progress bar, the error page and the
 * status bar colour in step with page loads through the static accessors. pageBack and showMessage
 * reach the UI as messages to mHandler.
 */
package com.melrerex.gzmetrolite.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.metro.tracking.util.LogStrings;

import com.melrerex.gzmetrolite.R;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.ColorLuminanceUtils;
import com.melrerex.gzmetrolite.utils.ColorParser;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.DeviceUtils;
import com.melrerex.gzmetrolite.utils.EventTracker2;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.MLog;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5通用页面
 */
public class BrowserActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;//进度条
    private LinearLayout errorPage;
    private Button backButton;
    private Button reloadButton;

    /**
     * Receives the messages sent by pageBack and showMessage.
     */
    public Handler mHandler = new BrowserHandler(this);
    private WebChromeClient chromeClient = new BrowserChromeClient(this);
    private WebViewClient viewClient = new BrowserViewClient(this);
    // the page shown, kept by the view client as pages start: the bridge asks it on its own thread
    private volatile String url;
    /**
     * Set by the page through bindBack; while it is set, the back key runs the page's metroBack()
     * instead of closing the screen.
     */
    private boolean pendingBack = false;
    private String colorStr;
    /**
     * Once true, BrowserViewClient.onPageFinished stops matching the status bar to the page
     * content.
     */
    private boolean statusBarColorSet = false;

    // Accessors used by the page's helper classes
    public static WebView getWebView(BrowserActivity activity) {
        return activity.webView;
    }

    /**
     * Returns the value it stores, as does each setter here.
     */
    public static boolean setStatusBarColorSet(BrowserActivity activity, boolean set) {
        activity.statusBarColorSet = set;
        return set;
    }

    public static ProgressBar getProgressBar(BrowserActivity activity) {
        return activity.progressBar;
    }

    public static boolean setPendingBack(BrowserActivity activity, boolean pending) {
        activity.pendingBack = pending;
        return pending;
    }

    public static String setUrl(BrowserActivity activity, String url) {
        activity.url = url;
        return url;
    }

    public static LinearLayout getErrorPage(BrowserActivity activity) {
        return activity.errorPage;
    }

    public static boolean isStatusBarColorSet(BrowserActivity activity) {
        return activity.statusBarColorSet;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        getWindow().setSoftInputMode(18);
        setContentView(R.layout.activity_browser);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            colorStr = intent.getStringExtra("colorStr");
            // A colour from the intent fixes the status bar for the whole screen, because the flag
            // stops per-page matching.
            if (!CommonUtils.isEmptyText(colorStr)) {
                statusBarColorSet = true;
                int color = ColorParser.parseColor(colorStr);
                ColorLuminanceUtils.initStatusBarColor(this, color);
            }
        }
        errorPage = findViewById(R.id.ll_error_page);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.pb_loading);
        backButton = findViewById(R.id.btn_back);
        reloadButton = findViewById(R.id.btn_reload);
        backButton.setOnClickListener(new BackButtonListener(this));
        reloadButton.setOnClickListener(new ReloadButtonListener(this));

        webView.setWebChromeClient(chromeClient);

        webView.setWebViewClient(viewClient);
        // LOAD_NO_CACHE makes every visit fetch from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsBridge methods as metro.goToDetail(...) and so on.
        webView.addJavascriptInterface(new JsBridge(), "metro");
        // With no url extra, the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            MLog.i("browser_url", LogStrings.newBuilderFromString("url").append(url).toString());
            webView.loadUrl(url);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the WebView, so it must not be used afterwards.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBack either hands the back key to the page or finishes; the superclass never sees
        // this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the WebView's pause and resume in step with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();

    }

    private void handleBack() {
        // One-shot: after bindBack, one back press runs metroBack(), and the next press finishes
        // unless the page calls bindBack again.
        if (pendingBack) {
            webView.loadUrl("javascript:metroBack()");
            pendingBack = false;
        } else {
            finish();
        }
    }


    public class JsBridge {
        /**
         * 打开新的界面
         */
        @JavascriptInterface
        public void goToDetail(String title, String url) {
            // The new screen reads url; its onCreate does not read the title extra.
            Intent intent = new Intent(BrowserActivity.this, BrowserActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        /**
         * 点击返回键
         */
        @JavascriptInterface
        public void bindBack() {
            // Written here on the bridge thread and read by handleBack on the UI thread.
            pendingBack = true;
        }

        /**
         * 页面返回
         */
        @JavascriptInterface
        public void pageBack() {
            // Posted to mHandler rather than acted on here, because this runs off the UI thread.
            mHandler.sendEmptyMessage(32);
        }

        @JavascriptInterface
        public void showMessage(String message) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = message;
            mHandler.sendMessage(msg);
        }

        /**
         * 事件埋点
         */
        @JavascriptInterface
        public void eventTrack(String event) {
            EventTracker2.trackEvent(BrowserActivity.this, event);
        }

        /**
         * 事件埋点
         */
        @JavascriptInterface
        public void eventTrack(String event, String data) {
            // Empty data falls back to the event without parameters; otherwise data must be a JSON
            // object of string values.
            if (TextUtils.isEmpty(data)) {
                EventTracker2.trackEvent(BrowserActivity.this, event);
            } else {
                Map<String, String> map = GsonUtils.toStringMap(data);
                EventTracker2.trackEventWithParams(BrowserActivity.this, event, map);
            }
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            // Hands the URL to whatever app handles ACTION_VIEW for it; empty input does nothing.
            if (!CommonUtils.isEmptyText(url)) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(uri);
                startActivity(it);
            }

        }

        @JavascriptInterface
        public String getAppInfo() {
            // Returns a JSON string with type and version; a JSONException only leaves later
            // fields out.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "android");
                jsonObject.put("version", DeviceUtils.getVersionName(BrowserActivity.this));
                jsonObject.put("language", Locale.getDefault().getLanguage().toLowerCase(Locale.ENGLISH).contains("") ? "" : "");
            } catch (JSONException e) {
                MLog.exception(e);
            }
            return jsonObject.toString();
        }

        /**
         * 本地缓存只对SDK服务器（GzApi）的页面开放
         */
        private boolean isServerPage() {
            // Copies the volatile url once, so the null check and the prefix check see the same
            // value even if a new page starts meanwhile.
            String page = url;
            return page != null && page.startsWith(GzApi.url(""));
        }

        @JavascriptInterface
        public String appGetLocalValue(String key){
            // Outside the server pages, reads give null and writes are dropped.
            if (!isServerPage()) {
                return null;
            }
            return CacheUtils.with(BrowserActivity.this).get(key);
        }

        @JavascriptInterface
        public void appSetLocalValue(String data){
            if (!isServerPage()) {
                return;
            }
            try {
                // Expects an object with key and value; malformed JSON or a missing key or value
                // is logged, and nothing is stored.
                JSONObject jsonObject = new JSONObject(data);
                String key = jsonObject.getString("key");
                String value = jsonObject.getString("value");
                CacheUtils.with(BrowserActivity.this).put(key,value);
            } catch (JSONException e) {
               MLog.exception(e);
            }
        }

        /**
         * 设置状态栏背景色
         */
        @JavascriptInterface
        public void setStatusbarBgColor(String colorStr){
            if(!CommonUtils.isEmptyText(colorStr)){
                int color = ColorParser.parseColor(colorStr);
                // A result of -1 is treated as unparsable and leaves the bar unchanged.
                if (color != -1) {
                    ColorLuminanceUtils.setStatusBarColor(BrowserActivity.this, color);
                    // Stops BrowserViewClient from overriding the chosen colour on later page
                    // loads.
                    statusBarColorSet = true;
                }
            }
        }
    }
}
