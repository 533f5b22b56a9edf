// Stand-in for the NetEase mobile security SDK's string helper (com.netease.mobsecurity), not served by
// Maven Central. The SDK uses it to hide its own strings; this stand-in decodes nothing and hands the
// first text back as it was given.
package com.netease.mobsecurity.poly;

public class PolyStrings {
    public static String get(String text, String key) {
        return text;
    }
}
