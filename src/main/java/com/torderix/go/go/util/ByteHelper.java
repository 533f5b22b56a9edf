/*
 * Encrypts data with RSA: the Base64 key is parsed as a public key or, failing that, a private
 * key, and the data is cut into blocks that fit PKCS#1 padding, encrypted one by one and joined.
 */
package com.torderix.go.go.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密（PKCS#1 填充，按密钥长度分段）。密钥为 Base64：X.509 公钥或 PKCS#8 私钥都可以；失败为 null
 */
public class ByteHelper {
    static Key rsaKey(String key) throws Exception {
        byte[] der = Base64.decode(key, Base64.NO_WRAP);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        // If the bytes are neither X.509 nor PKCS#8, the second exception propagates and
        // encryptBytes returns null.
        try {
            return kf.generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            return kf.generatePrivate(new PKCS8EncodedKeySpec(der));
        }
    }

    public static byte[] encryptBytes(byte[] data, String key) {
        try {
            Key k = rsaKey(key);
            // PKCS#1 v1.5 padding takes 11 bytes per block: a 2048-bit key leaves 256 - 11 = 245
            // data bytes, so 500 bytes become blocks of 245, 245 and 10 and 768 bytes of output.
            // Empty data yields an empty array.
            int block = ((RSAKey) k).getModulus().bitLength() / 8 - 11;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
