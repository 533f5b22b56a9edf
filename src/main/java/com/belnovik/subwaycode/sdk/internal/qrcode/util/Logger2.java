/*
 * Sends SDK messages to logcat under one shared tag, each method choosing a priority level.
 */
package com.belnovik.subwaycode.sdk.internal.qrcode.util;

import android.util.Log;

/**
 * Logcat output of the ride-code SDK.
 */
public class Logger2 {
    private static final String TAG = "SubwayCodeSdk";

    public static void info(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs at info level, so its output is the same as info.
     */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
