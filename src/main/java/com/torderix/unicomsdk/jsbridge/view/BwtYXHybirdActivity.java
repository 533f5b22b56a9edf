/*
 * Activity whose only view is a WebView, started by BwtUnicomSDK.loadPage. onCreate reads the
 * parameter map from the intent. It then loads the platform's /cq/page for that map's pageType and
 * userId, using RequestUtil's server address.
 */
package com.torderix.unicomsdk.jsbridge.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.unicomsdk.BwtUnicomSDK;

import java.util.Map;

/**
 * 重庆乘车码的 H5 页面：按 pageType 打开平台页面
 */
public class BwtYXHybirdActivity extends Activity {
    public static final String EXTRA_PARAMS = "params";

    /** 当前 SDK（页面脚本用它取 appId） */
    public static BwtUnicomSDK getSdk() {
        return BwtUnicomSDK.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Unchecked cast, which holds because loadPage stores a HashMap<String, String> under
        // EXTRA_PARAMS.
        @SuppressWarnings("unchecked")
        Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // A missing map or missing pageType defaults to TRIP. A map without userId yields the text
        // "null" through String.valueOf. Both values are URL-encoded, giving for example
        // pageType=TRIP&userId=u1.
        String page = params == null || params.get("pageType") == null ? "TRIP" : params.get("pageType");
        String userId = params == null ? "" : params.get("userId");
        webView.loadUrl(RequestUtil.serverUrl() + "/cq/page?pageType=" + RequestUtil.urlEncode(String.valueOf(page))
                + "&userId=" + RequestUtil.urlEncode(String.valueOf(userId)));
    }
}
