package com.zenvono.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The per-user part of the code file names: MD5 of the mobile number in upper-case hex, so the
 * number itself never appears on storage.
 */
public class MobileKeyUtil {

    public static String getMobileKey(String mobileNo) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(String.valueOf(mobileNo).getBytes(StandardCharsets.UTF_8));
            return ConvertUtil.toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Same key as getMobileKey: the manager and the static helpers must name the same files. */
    public static String deriveMobileKey(String userMobile) {
        return getMobileKey(userMobile);
    }
}
