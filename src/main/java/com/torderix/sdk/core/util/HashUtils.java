/*
 * md5WithSalt appends the fixed salt and hashes through FileUtil2. matches applies this only to
 * the local value, so the expected value must already be salted and hashed.
 */
package com.torderix.sdk.core.util;

/**
 * 模块包校验：本地 MD5 加盐后再 MD5，与下发的值比较（不分大小写）
 */
public class HashUtils {
    private static final String SALT = "torderix-module";

    public static String md5WithSalt(String hash) {
        return FileUtil2.md5(hash + SALT);
    }

    public static boolean matches(String localHash, String expected) {
        // If either value is null the result is false, and no hash is computed.
        return localHash != null && expected != null && md5WithSalt(localHash).equalsIgnoreCase(expected);
    }
}
