package com.torderix.sdk.core.web.client;

import android.webkit.WebViewClient;

/**
 * 核心脚本 WebView 的页面回调
 */
public class BridgeWebViewClient extends WebViewClient {
}
