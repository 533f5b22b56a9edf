/*
 * Android Base64 helpers: a plain decode, a null-aware encode, and repeated decoding of nested
 * Base64.
 */
package com.torderix.go.go.sign;

import android.util.Base64;

public class Base64Decoder {
    public static byte[] decode(String s, int flags) {
        return Base64.decode(s, flags);
    }

    /** 空数据为 null */
    public static String encode(byte[] bytes, int flags) {
        return bytes == null ? null : Base64.encodeToString(bytes, flags);
    }

    /** 连续 Base64 解码 times 次：每次的结果按文本再解码 */
    public static byte[] decodeTimes(String s, int times) {
        byte[] data = Base64.decode(s, Base64.NO_WRAP);
        // A times of 0 or 1 both decode once, and each extra round reads the previous bytes as
        // ASCII text. For example, two rounds turn UVE9PQ== into QQ== and then into A.
        for (int i = 1; i < times; i++) {
            data = Base64.decode(new String(data, java.nio.charset.StandardCharsets.US_ASCII), Base64.NO_WRAP);
        }
        return data;
    }
}
