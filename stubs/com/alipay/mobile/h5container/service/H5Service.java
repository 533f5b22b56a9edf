// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.service.H5Service: creates pages (a WebView
// in the caller's activity, loading the bundle's "url", with the user agent from the H5UaProvider) and keeps
// the stack of open pages.
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.providermanager.H5ProviderManager;
import com.alipay.mobile.nebula.webview.APWebSettings;

import java.util.ArrayDeque;
import java.util.Deque;

public class H5Service {
    private final H5ProviderManager providerManager = new H5ProviderManager();
    private final Deque<H5Page> pages = new ArrayDeque<>();

    public H5ProviderManager getProviderManager() {
        return providerManager;
    }

    public H5Page createPage(Activity activity, H5Bundle bundle) {
        H5Page page = new H5Page(activity, bundle == null ? new H5Bundle() : bundle, this);
        H5UaProvider uaProvider = providerManager.getProvider(H5UaProvider.class.getName());
        if (uaProvider != null) {
            APWebSettings settings = page.getWebView().getSettings();
            settings.setUserAgentString(uaProvider.getUa(settings.getUserAgentString()));
        }
        synchronized (pages) {
            pages.push(page);
        }
        String url = page.getParams().getParams().getString("url");
        if (!TextUtils.isEmpty(url)) {
            page.getWebView().loadUrl(url);
        }
        return page;
    }

    public H5Page getTopH5Page() {
        synchronized (pages) {
            return pages.peek();
        }
    }

    public void removePage(H5Page page) {
        synchronized (pages) {
            pages.remove(page);
        }
    }
}
