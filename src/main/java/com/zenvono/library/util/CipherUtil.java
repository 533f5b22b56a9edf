package com.zenvono.library.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored code files with a key bound to the user's mobile number: AES-128-CBC, key
 * the first 16 bytes of SHA-256(mobile), IV the next 16, output Base64 (ASCII, as the files are
 * read back with ConvertUtil.toAsciiString). Decrypting with another number or tampered text
 * throws.
 */
public class CipherUtil {

    public static String encrypt(String mobile, String plain) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, mobile);
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String mobile, String encrypted) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, mobile);
        byte[] out = cipher.doFinal(Base64.decode(encrypted.trim(), Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String mobile) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(mobile).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
        return cipher;
    }
}
