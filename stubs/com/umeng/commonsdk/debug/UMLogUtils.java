// Stand-in for the UMeng common SDK's debug helper (com.umeng.commonsdk), not served by Maven Central:
// there is no UMeng help site to point at, so the text is kept as it is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String str) {
        return str;
    }
}
