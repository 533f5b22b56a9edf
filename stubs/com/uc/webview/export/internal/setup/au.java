// Stand-in for the UC WebView core's setup class (com.uc.webview), not served by Maven Central:
// no UC core is set up in this build, so the setup reports an empty core version.
package com.uc.webview.export.internal.setup;

public class au {
    public static String a() {
        return "";
    }
}
