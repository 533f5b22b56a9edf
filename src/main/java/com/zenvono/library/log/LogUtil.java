package com.zenvono.library.log;

import android.util.Log;

/**
 * Logcat output of the ride-code SDK under one tag unless a tag is given.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "SHQRCode";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
