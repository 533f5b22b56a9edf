package com.torderix.a.a.o;

import android.util.Log;

/**
 * Debug log of the offline code blocks.
 */
public class k {
    public static void a(String msg) {
        Log.d("torderix", msg == null ? "null" : msg);
    }
}
