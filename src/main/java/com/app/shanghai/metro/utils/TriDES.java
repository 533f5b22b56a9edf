package com.app.shanghai.metro.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * PBOC MAC (ISO 9797-1 algorithm 3 with 0x80 padding): single-DES CBC under the left key half,
 * and for a 16-byte key the last block is then decrypted with the right half and encrypted again
 * with the left. The MAC is the first four bytes.
 */
public class TriDES {

    private static byte[] des(int mode, byte[] key8, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key8, "DES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] Pboc_des_mac(byte[] key, byte[] iv, byte[] data) {
        int len = (data.length / 8 + 1) * 8;
        byte[] padded = Arrays.copyOf(data, len);
        padded[data.length] = (byte) 0x80;
        byte[] left = Arrays.copyOfRange(key, 0, 8);
        byte[] block = Arrays.copyOf(iv, 8);
        for (int off = 0; off < len; off += 8) {
            for (int i = 0; i < 8; i++) block[i] ^= padded[off + i];
            block = des(Cipher.ENCRYPT_MODE, left, block);
        }
        if (key.length >= 16) {
            byte[] right = Arrays.copyOfRange(key, 8, 16);
            block = des(Cipher.DECRYPT_MODE, right, block);
            block = des(Cipher.ENCRYPT_MODE, left, block);
        }
        return Arrays.copyOf(block, 4);
    }
}
