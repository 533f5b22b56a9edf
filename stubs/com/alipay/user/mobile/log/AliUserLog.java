// Stands in for Alipay account SDK's com.alipay.user.mobile.log.AliUserLog: writes to android.util.Log.
package com.alipay.user.mobile.log;

import android.util.Log;

public class AliUserLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
