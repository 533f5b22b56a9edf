/*
 * Computes the SHA-256 of a string's UTF-8 bytes as 64 uppercase hex characters; an unavailable
 * algorithm becomes an unchecked IllegalStateException.
 */
package com.torderix.go.go.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SHA-256 摘要，大写十六进制
 */
public class DigestHelper {
    public static String digest(String data) {
        try {
            return HexCodec.encode(MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
