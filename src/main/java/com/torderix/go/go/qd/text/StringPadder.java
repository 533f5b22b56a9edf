/*
 * Pads strings on the left to a target length, using either one character or a repeated pattern.
 * Both methods return null for null input and return the input unchanged when it already has size
 * characters or more.
 */
package com.torderix.go.go.qd.text;

import android.text.TextUtils;

/**
 * 字符串填充。
 */
public class StringPadder {
    /**
     * Builds a string of length copies of padChar; within this class it is only called with a
     * count from 1 to 8192.
     */
    private static String repeat(int length, char padChar) {
        if (length < 0) {
            throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + length);
        }
        final char[] buf = new char[length];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = padChar;
        }
        return new String(buf);
    }

    /**
     * 填充字符到字符串前面，如果不足指定长度就在前面填充指定字符。
     *
     * @param str     原字符串
     * @param size    填充长度
     * @param padChar 填充字符
     * @return 填充字符串
     */
    public static String leftPad(final String str, final int size, char padChar) {
        if (str == null) {
            return null;
        }
        final int pads = size - str.length();
        if (pads <= 0) {
            return str;
        }
        // Counts above 8192 go to the pattern version, which fills them with its general loop.
        if (pads > 8192) {
            return leftPad(str, size, String.valueOf(padChar));
        }
        // For example, leftPad("7", 3, '0') has pads 2 and gives "007".
        return repeat(pads, padChar).
                concat(str);
    }

    /**
     * 在字符串前面重复填充指定样式，直到达到指定长度。
     *
     * @param str        原字符串
     * @param size       填充长度
     * @param padPettern 填充字符样式，为空时使用空格
     * @return 填充字符串
     */
    public static String leftPad(final String str, final int size, String padPettern) {
        if (str == null) {
            return null;
        }
        // A null or empty pattern falls back to a single space.
        if (TextUtils.isEmpty(padPettern)) {
            padPettern = " ";
        }
        final int padLen = padPettern.length();
        final int strLen = str.length();
        final int pads = size - strLen;
        if (pads <= 0) {
            return str;
        }
        // A one-character pattern goes to the char version, which stays within its 8192 limit
        // here.
        if (padLen == 1 && pads <= 8192) {
            return leftPad(str, size, padPettern.charAt(0));
        }
        if (pads == padLen) {
            return padPettern.concat(str);
        } else if (pads < padLen) {
            // A pattern longer than the gap is cut from its start, so leftPad("x", 3, "abcd")
            // gives "abx".
            return padPettern.substring(0, pads).concat(str);
        } else {
            final char[] padding = new char[pads];
            final char[] padChars = padPettern.toCharArray();
            // The pattern repeats and the last copy is cut short, so leftPad("5", 6, "ab") has
            // pads 5 and gives "ababa5".
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return new String(padding).concat(str);
        }
    }
}
