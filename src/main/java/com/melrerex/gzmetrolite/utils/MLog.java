/*
 * Thin wrappers over Android's Log: info lines go under a tag the caller gives, and exceptions go
 * under the SDK's fixed tag.
 */
package com.melrerex.gzmetrolite.utils;

import android.util.Log;

/**
 * Logcat output of the Guangzhou SDK.
 */
public class MLog {
    private static final String TAG = "GZQRLib";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
