package com.belnovik.subwaycode.sdk.internal.qrcode.util;

import android.util.Base64;

/**
 * The code signature (the server's certificate of the rider key) travels as Base64 text. Its
 * bytes: a version, the expiry as 4 bytes of seconds after 2017-01-01 00:00 (UTC+8), then the
 * certified data.
 */
public class SignCodec {

    public static byte[] decode(String signData) {
        return Base64.decode(signData, Base64.NO_WRAP);
    }

    public static String encode(byte[] signBytes) {
        return Base64.encodeToString(signBytes, Base64.NO_WRAP);
    }
}
