/*
 * Writes to the Android log: debug under the caller's tag, and log or logEvent as one info line
 * under torderix, so ("E", "auth", "init", "fail") prints "E auth.init: fail".
 */
package com.torderix.lib.core.helper.log;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String level, String module, String method, String msg) {
        Log.i("torderix", level + " " + module + "." + method + ": " + msg);
    }

    public static void logEvent(String level, String module, String method, String msg) {
        log(level, module, method, msg);
    }
}
