// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.common.utils.NXLogger: writes to android.util.Log.
package com.alipay.mobile.nebulax.common.utils;

import android.util.Log;

public class NXLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
