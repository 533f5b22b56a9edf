package com.zenvono.library.util;

/**
 * Hex helper used by the tracking log strings: upper case, two digits a byte, as
 * ConvertUtil.toHexString writes them.
 */
public class HexStrings {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
