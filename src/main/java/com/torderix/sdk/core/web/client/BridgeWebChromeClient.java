package com.torderix.sdk.core.web.client;

import android.webkit.WebChromeClient;

/**
 * 核心脚本 WebView 的控制台回调
 */
public class BridgeWebChromeClient extends WebChromeClient {
}
