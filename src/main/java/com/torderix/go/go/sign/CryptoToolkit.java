/*
 * AES in ECB mode with PKCS5 padding. The key is the UTF-8 bytes of the key string, and ciphertext
 * travels as Base64. Encryption and decryption mirror each other, and each returns null for null
 * input or on any failure.
 */
package com.torderix.go.go.sign;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding：密文为 Base64；密钥长度不对或解密失败时为 null
 */
public class CryptoToolkit {
    public static String decryptAes(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key must be 16, 24 or 32 UTF-8 bytes, for example 16 ASCII characters for
            // AES-128; any other length makes init throw.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // The decoded ciphertext must be a multiple of 16 bytes, or doFinal throws and the
            // method returns null.
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptAes(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // The output is Base64 without line breaks, which decryptAes accepts back as input.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
