// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.log.VerifyLogCat: writes to
// android.util.Log.
package com.alipay.mobile.verifyidentity.log;

import android.util.Log;

public class VerifyLogCat {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
