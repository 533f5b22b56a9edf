package com.melrerex.gzmetrolite.crypto;

import com.melrerex.gzmetrolite.utils.QrCodeUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Check value of the old code format ("01"): Triple DES CBC-MAC from a zero IV under the rider's
 * 16-byte key (hex), the input padded with 0x80 and zeros; the last block, 8 bytes.
 */
public class Type01Cipher {

    public static byte[] decrypt(byte[] input, String key) throws Exception {
        byte[] k = QrCodeUtils.hexStringToBytes(key);
        if (k == null || k.length != 16) {
            throw new IllegalArgumentException("key must be 16 bytes of hex");
        }
        byte[] full = new byte[24];
        System.arraycopy(k, 0, full, 0, 16);
        System.arraycopy(k, 0, full, 16, 8);
        byte[] padded = new byte[(input.length / 8 + 1) * 8];
        System.arraycopy(input, 0, padded, 0, input.length);
        padded[input.length] = (byte) 0x80;
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(full, "DESede"), new IvParameterSpec(new byte[8]));
        byte[] out = cipher.doFinal(padded);
        byte[] last = new byte[8];
        System.arraycopy(out, out.length - 8, last, 0, 8);
        return last;
    }
}
