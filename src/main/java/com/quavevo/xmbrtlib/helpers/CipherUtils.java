package com.quavevo.xmbrtlib.helpers;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The code's check values: the hex data, padded with 0x80 and zeros to whole blocks, is
 * encrypted with Triple DES in CBC mode from a zero IV under the hex key (16 bytes, K1 K2 K1, or
 * 24 bytes); the result is the last cipher block in hex, which depends on every input byte. Its
 * first 8 digits are the code's MACs. A key of another length or non-hex text throws
 * IllegalArgumentException.
 */
public class CipherUtils {

    public static String encrypt(String hexData, String hexKey) throws GeneralSecurityException {
        byte[] key = HexUtils.hexToBytes(hexKey);
        if (key.length != 16 && key.length != 24) {
            throw new IllegalArgumentException("key must be 16 or 24 bytes, not " + key.length);
        }
        byte[] full = new byte[24];
        System.arraycopy(key, 0, full, 0, key.length);
        if (key.length == 16) {
            System.arraycopy(key, 0, full, 16, 8);
        }
        byte[] data = HexUtils.hexToBytes(hexData);
        byte[] padded = new byte[(data.length / 8 + 1) * 8];
        System.arraycopy(data, 0, padded, 0, data.length);
        padded[data.length] = (byte) 0x80;
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(full, "DESede"), new IvParameterSpec(new byte[8]));
        byte[] out = cipher.doFinal(padded);
        return HexUtils.bytesToHex(out, out.length - 8, out.length);
    }
}
