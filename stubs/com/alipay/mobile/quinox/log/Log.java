// Stands in for mPaaS quinox's com.alipay.mobile.quinox.log.Log: writes to android.util.Log.
package com.alipay.mobile.quinox.log;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }
}
