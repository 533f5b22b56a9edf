// Stands in for DexPatch's com.alipay.dexpatch.m.DexPatchLogger: info log to android.util.Log.
package com.alipay.dexpatch.m;

import android.util.Log;

public class DexPatchLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
