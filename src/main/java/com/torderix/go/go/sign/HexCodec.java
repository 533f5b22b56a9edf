/*
 * Converts between bytes and uppercase hex. encode looks up each nibble in a digit table, while
 * fromHex parses pairs with Character.digit and so accepts either case. Both return null for null
 * input, and the aliases forward unchanged.
 */
package com.torderix.go.go.sign;

import java.nio.charset.StandardCharsets;

/**
 * 十六进制编解码（大写）
 */
public class HexCodec {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xF after the shift drops the sign bits of negative bytes; for example,
            // byte -1 gives FF.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static String bytesToHex(byte[] bytes) {
        return encode(bytes);
    }

    /** 十六进制转字节；奇数长度或非十六进制字符抛 IllegalArgumentException */
    public static byte[] fromHex(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        // An empty string gives an empty array.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(i * 2), 16);
            // Character.digit returns -1 for a character that is not a hex digit, and the next
            // check rejects it.
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            // Example: the pair A and F gives the byte 0xAF.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static byte[] hexToBytes(String hex) {
        return fromHex(hex);
    }

    /** 字符串按 UTF-8 字节转十六进制 */
    public static String toHex(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String strToHex(String text) {
        return toHex(text);
    }
}
