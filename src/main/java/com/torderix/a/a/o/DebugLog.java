package com.torderix.a.a.o;

import android.util.Log;

/**
 * Debug log of the offline code blocks.
 */
public class DebugLog {
    public static void log(String msg) {
        Log.d("torderix", msg == null ? "null" : msg);
    }
}
