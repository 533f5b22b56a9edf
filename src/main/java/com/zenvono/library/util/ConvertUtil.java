/*
 * Static helpers that turn byte arrays into hex, binary and character strings, parse uppercase hex
 * back into bytes, format ints as even-length uppercase hex, and produce a seconds timestamp
 * shifted by eight hours. Each method is independent and keeps no state.
 */
package com.zenvono.library.util;

import java.util.Calendar;
import java.util.Locale;

import app.metro.tracking.util.LogStrings;

public class ConvertUtil {

    /**
     * Uses only the low nibble of bytes[0] and both nibbles of bytes[1], so the array needs at
     * least two elements; {0x0A, 0x3C} gives "A3C".
     */
    public static String toHexTriplet(byte[] bytes) {
        StringBuilder builder = new StringBuilder(3);
        builder
                .append("0123456789ABCDEF".charAt(0xF & bytes[0]));
        builder
                .append("0123456789ABCDEF".charAt(0xF & bytes[1] >> 4));
        builder
                .append("0123456789ABCDEF".charAt(0xF & bytes[1]));
        return builder.toString();
    }

    public static String toBinaryString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            int i = b & 0xFF;
            // Adding 0x100 forces a nine-digit string, so dropping the first character leaves
            // exactly eight digits with leading zeros: 5 becomes "100000101", then "00000101".
            builder.append(Integer.toBinaryString(0x100 + i)
                    .substring(1));
        }
        return builder.toString();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(
                2 * bytes.length);
        int i = bytes.length;
        for (int j = 0;; j++) {
            if (j >= i)
                return builder.toString();
            // The sign-extended value is masked after shifting, so 0xF0 (-16) still yields "F0".
            int k = bytes[j]; // byte转化为int类型
            builder
                    .append("0123456789ABCDEF".charAt(0xF & k >> 4));
            builder.append("0123456789ABCDEF".charAt(k & 0xF));
        }
    }

    public static String toAsciiString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer("");
        for (byte b : bytes) {
            buffer.append((char) b);
        }
        return buffer.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // Expects uppercase digits only; the length is halved, so an odd trailing character is
        // ignored and "3C1" gives the single byte 0x3C.
        int i = hex.length() / 2;
        byte[] result = new byte[i];
        for (int j = 0;; j++) {
            if (j >= i)
                return result;
            int k = j * 2;
            result[j] = (byte) (("0123456789ABCDEF".indexOf(hex
                    .charAt(k)) << 4) | (byte) "0123456789ABCDEF"
                    .indexOf(hex.charAt(k + 1)));
        }
    }

    public static String intToHex(int value) {
        String str = Integer.toHexString(value);
        // Pads odd-length output to whole bytes: 0xABC gives "abc", then "0abc", returned as
        // "0ABC".
        if (str.length() % 2 != 0)
            str = LogStrings.concatPairPlain("0", str);
        return str.toUpperCase();
    }

    public static int getUnixTimestamp() {
        long l = Calendar.getInstance(Locale.CHINA).getTimeInMillis();
        // shifted by eight hours (UTC+8)
        return (int) ((l + 28800000L) / 1000L);
    }
}
