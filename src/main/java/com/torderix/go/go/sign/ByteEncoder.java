/*
 * Hex helpers. isHexString accepts non-empty, even-length strings of hex digits in either case,
 * while encoding gives uppercase.
 */
package com.torderix.go.go.sign;

public class ByteEncoder {
    public static boolean isHexString(String s) {
        return s != null && !s.isEmpty() && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+");
    }

    public static String toHexString(byte[] bytes) {
        return HexCodec.encode(bytes);
    }
}
