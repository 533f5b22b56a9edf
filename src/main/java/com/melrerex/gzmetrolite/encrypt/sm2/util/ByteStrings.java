package com.melrerex.gzmetrolite.encrypt.sm2.util;

/**
 * Byte arrays as text, one char per byte (for encoder output, which is ASCII).
 */
public class ByteStrings {
    public static String fromByteArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }
}
