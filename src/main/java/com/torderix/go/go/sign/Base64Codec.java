/*
 * Forwards Base64 decoding to android.util.Base64 with the caller's flags.
 */
package com.torderix.go.go.sign;

import android.util.Base64;

public class Base64Codec {
    public static byte[] decode(String s, int flags) {
        return Base64.decode(s, flags);
    }
}
