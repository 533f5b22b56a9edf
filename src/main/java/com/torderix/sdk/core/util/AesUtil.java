/*
 * Encrypts text with AES in ECB mode and returns the raw cipher bytes. Decryption instead takes
 * Base64 text and is handed to CryptoToolkit.
 */
package com.torderix.sdk.core.util;

import android.util.Base64;

import com.torderix.go.go.sign.CryptoToolkit;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding
 */
public class AesUtil {
    public static byte[] encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes form the AES key, so it must be 16, 24 or 32 bytes long. Any
            // other length, a null argument or any cipher error makes encrypt return null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** 解密 Base64 密文 */
    public static String decrypt(String base64, String key) {
        return CryptoToolkit.decryptAes(base64, key);
    }
}
