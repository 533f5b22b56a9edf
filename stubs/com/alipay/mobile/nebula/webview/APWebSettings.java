// Stands in for mPaaS nebula's com.alipay.mobile.nebula.webview.APWebSettings: settings of the page's WebView.
package com.alipay.mobile.nebula.webview;

import android.webkit.WebSettings;

public class APWebSettings {
    private final WebSettings settings;
    private boolean appCacheEnabled;
    private String appCachePath;

    public APWebSettings(WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    /** The platform no longer saves passwords in WebViews; the request is refused by keeping nothing. */
    public void setSavePassword(boolean save) {
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    /** The platform's AppCache is gone (API 33); the HTTP cache set by setCacheMode serves instead. */
    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }
}
