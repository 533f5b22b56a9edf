// Stand-in for the UC WebView core's logger (com.uc.webview), not served by Maven Central:
// writes to Android's log.
package com.uc.webview.export.internal.utility;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
