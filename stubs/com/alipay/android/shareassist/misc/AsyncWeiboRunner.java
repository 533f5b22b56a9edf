// Stands in for mPaaS share's com.alipay.android.shareassist.misc.AsyncWeiboRunner: the Weibo open API is not
// reachable from here, so no request is sent and the listener is told so.
package com.alipay.android.shareassist.misc;

import com.alipay.android.shareassist.api.WeiboApi;

public class AsyncWeiboRunner {
    public static void request(String url, WeiboParameters parameters, String httpMethod,
            WeiboApi.RequestListener listener) {
        if (listener != null) {
            listener.onFailure(new UnsupportedOperationException("Weibo is not available; " + httpMethod + " " + url + " not sent"));
        }
    }
}
