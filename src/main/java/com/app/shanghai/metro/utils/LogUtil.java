package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Logcat with a default tag; quiet in release builds once init has seen a non-debuggable app.
 */
public class LogUtil {
    private static final String TAG = "Metro";
    private static boolean enabled = true;

    public static void init(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String makeLogTag(Class<?> cls) {
        return "Metro_" + cls.getSimpleName();
    }

    public static void d(String msg) { d(TAG, msg); }

    public static void d(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }

    public static void i(String msg) { i(TAG, msg); }

    public static void i(String tag, String msg) { if (enabled) Log.i(tag, String.valueOf(msg)); }

    public static void e(String msg) { e(TAG, msg); }

    public static void e(String tag, String msg) { if (enabled) Log.e(tag, String.valueOf(msg)); }
}
