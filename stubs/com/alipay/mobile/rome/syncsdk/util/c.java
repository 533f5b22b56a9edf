// Stands in for mPaaS sync SDK's log helper com.alipay.mobile.rome.syncsdk.util.c: error log to android.util.Log.
package com.alipay.mobile.rome.syncsdk.util;

import android.util.Log;

public class c {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
