/*
 * Thin alias that forwards AES decryption to CryptoToolkit.decryptAes with the same arguments.
 */
package com.torderix.go.go.sign;

/**
 * AES-128 解密（同 CryptoToolkit）
 */
public class AesCipher {
    public static String decrypt(String content, String key) {
        return CryptoToolkit.decryptAes(content, key);
    }
}
