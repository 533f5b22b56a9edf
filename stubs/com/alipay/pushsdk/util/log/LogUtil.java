// Stands in for mPaaS push's com.alipay.pushsdk.util.log.LogUtil: writes to android.util.Log.
package com.alipay.pushsdk.util.log;

import android.content.Context;
import android.util.Log;

public class LogUtil {
    public static String makeLogTag(Class<?> cls) {
        return "mPush." + cls.getSimpleName();
    }

    public static void init(Context context) {
        Log.d("mPush", "log init for " + context.getPackageName());
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
