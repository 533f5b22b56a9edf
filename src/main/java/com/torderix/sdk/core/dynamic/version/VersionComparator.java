/*
 * Version ordering plus a test for asset paths.
 */
package com.torderix.sdk.core.dynamic.version;

/**
 * 点分版本号比较：1.10.0 > 1.9.2；缺的段按 0
 */
public class VersionComparator {
    public static int compare(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each segment is parsed as an integer, so a part such as "0-beta" in "1.0-beta"
            // throws NumberFormatException; null arguments throw when split.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean isAssetPath(String path) {
        return path != null && path.startsWith("file:///android_asset/");
    }
}
