/*
 * Wraps Android logcat at info, debug and error levels, each under a tag the caller chooses.
 */
package com.quavevo.xmbrtlib.helpers;

import android.util.Log;

/**
 * Logcat output of the library.
 */
public class Logger2 {
    public static void info(String tag, String msg) {
        // String.valueOf logs a null message as the text "null" instead of passing null to logcat.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
