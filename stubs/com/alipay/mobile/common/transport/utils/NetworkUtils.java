// Stands in for mPaaS transport's com.alipay.mobile.common.transport.utils.NetworkUtils: connectivity check.
package com.alipay.mobile.common.transport.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return com.alipay.mobile.common.logging.util.network.NetworkUtils.isNetworkAvailable(context);
    }
}
