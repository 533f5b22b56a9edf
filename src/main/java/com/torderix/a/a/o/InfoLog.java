package com.torderix.a.a.o;

import android.util.Log;

/**
 * Info log of the cert and session helpers.
 */
public class InfoLog {
    public static void log(String msg) {
        Log.i("torderix", msg == null ? "null" : msg);
    }
}
