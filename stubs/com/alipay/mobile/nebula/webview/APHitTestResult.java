// Stands in for mPaaS nebula's com.alipay.mobile.nebula.webview.APHitTestResult: what was under a long press.
package com.alipay.mobile.nebula.webview;

import android.webkit.WebView;

public class APHitTestResult {
    private final int type;
    private final String extra;

    public APHitTestResult(WebView.HitTestResult result) {
        this.type = result == null ? WebView.HitTestResult.UNKNOWN_TYPE : result.getType();
        this.extra = result == null ? null : result.getExtra();
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
