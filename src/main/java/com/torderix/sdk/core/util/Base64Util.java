/*
 * Thin wrappers over Android Base64: encodeToString maps null input to null, while decode passes
 * its argument straight through.
 */
package com.torderix.sdk.core.util;

import android.util.Base64;

public class Base64Util {
    public static String encodeToString(byte[] data, int flags) {
        return data == null ? null : Base64.encodeToString(data, flags);
    }

    public static byte[] decode(String s, int flags) {
        return Base64.decode(s, flags);
    }
}
