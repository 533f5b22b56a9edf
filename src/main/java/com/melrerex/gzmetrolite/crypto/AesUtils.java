package com.melrerex.gzmetrolite.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request and answer bodies under a per-request key: AES/ECB/PKCS5 with the key's UTF-8 bytes,
 * Base64 text. A wrong key or broken text throws IllegalArgumentException.
 */
public class AesUtils {

    public static String encrypt(String data, String key) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
