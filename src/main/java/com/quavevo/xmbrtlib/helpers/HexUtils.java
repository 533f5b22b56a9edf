/*
 * Converts between byte arrays and upper-case hex text, two digits per byte, and parses hex
 * integers. Encoding treats null input as empty, and the decoding methods throw
 * NumberFormatException on malformed text.
 */
package com.quavevo.xmbrtlib.helpers;

/**
 * Hex conversions of the code and packet fields (upper case, two digits a byte).
 */
public class HexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift strips sign extension, so the byte -1 (0xFF) maps to indexes
            // 15 and 15 and gives "FF".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static String bytesToHex(byte[] bytes, int from, int to) {
        // Copies the half-open range [from, to), so from 2 and to 3 yields one byte as two digits.
        // A to below from fails when the array is created.
        byte[] part = new byte[to - from];
        System.arraycopy(bytes, from, part, 0, part.length);
        return bytesToHex(part);
    }

    /** one byte from two hex digits; throws NumberFormatException on anything else */
    public static byte hexToByte(String hex) {
        if (hex.length() != 2) {
            throw new NumberFormatException("two hex digits expected: " + hex);
        }
        // Values from 80 to FF exceed the byte range and narrow to negatives; "FF", for example,
        // becomes -1.
        return (byte) Integer.parseInt(hex, 16);
    }

    public static byte[] hexToBytes(String hex) {
        // An empty string passes this check and yields an empty array.
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = hexToByte(hex.substring(i * 2, i * 2 + 2));
        }
        return out;
    }

    public static int hexToInt(String hex) {
        // Has no length limit of its own, but parseInt fails above 7FFFFFFF, so eight-digit values
        // from 80000000 up throw.
        return Integer.parseInt(hex, 16);
    }
}
