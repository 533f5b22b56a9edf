/*
 * Builds random strings of letters and digits from a SecureRandom shared by all calls.
 */
package com.app.shanghai.metro.utils;

import java.security.SecureRandom;

public class RandomStringUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random letters and digits. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each character is drawn from the 62 characters of CHARS. A length of 0 gives "", and a
        // negative length throws NegativeArraySizeException from the StringBuilder.
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
