/*
 * Passes content, secret and offset to MacCalculator, secret first, and returns its result.
 */
package com.torderix.sdk.core.util.mac;

import com.torderix.go.go.qd.text.MacCalculator;

public class MacUtil {
    public static String createMac(String content, String secret, int offset) {
        return MacCalculator.createMac(secret, content, offset);
    }
}
