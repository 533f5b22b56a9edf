/*
 * Computes MD5 digests of a string or of a file's contents and writes them as lowercase hex. Both
 * return null when hashing or reading fails.
 */
package com.torderix.sdk.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5（小写十六进制）
 */
public class FileUtil2 {
    private static String hex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            // A negative byte is formatted as its unsigned value, so -1 becomes "ff", and each
            // byte gives exactly two digits.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            // A null text is hashed as the empty string.
            return hex(MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5(File file) {
        // Streams the file in 8 KB chunks, so a large file is never loaded whole; a missing file
        // gives null.
        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }
}
