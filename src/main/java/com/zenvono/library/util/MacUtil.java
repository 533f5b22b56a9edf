package com.zenvono.library.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * PBOC-style MAC: the data is padded with 0x80 and zeros to whole 8-byte blocks and chained with
 * DES from the initial vector (CBC). With a 16-byte key the chain runs under its left half and the
 * last block is then decrypted with the right half and encrypted again with the left (ISO 9797-1
 * algorithm 3); an 8-byte key is plain DES CBC-MAC. The MAC is the first 4 bytes.
 */
public class MacUtil {

    public static byte[] computeMac(byte[] key, byte[] iv, byte[] data) {
        try {
            int len = (data.length / 8 + 1) * 8;
            byte[] padded = Arrays.copyOf(data, len);
            padded[data.length] = (byte) 0x80;
            byte[] left = Arrays.copyOfRange(key, 0, 8);
            byte[] block = Arrays.copyOf(iv, 8);
            for (int i = 0; i < len; i += 8) {
                for (int k = 0; k < 8; k++) {
                    block[k] ^= padded[i + k];
                }
                block = des(Cipher.ENCRYPT_MODE, left, block);
            }
            if (key.length >= 16) {
                block = des(Cipher.DECRYPT_MODE, Arrays.copyOfRange(key, 8, 16), block);
                block = des(Cipher.ENCRYPT_MODE, left, block);
            }
            return Arrays.copyOf(block, 4);
        } catch (Exception e) {
            throw new IllegalArgumentException("MAC failed: " + e.getMessage(), e);
        }
    }

    private static byte[] des(int mode, byte[] key, byte[] block) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(block);
    }
}
