// Stands in for DexPatch's log helper com.alipay.dexpatch.compat.b: debug log to android.util.Log.
package com.alipay.dexpatch.compat;

import android.util.Log;

public class b {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
