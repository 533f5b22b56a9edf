package com.torderix.go.go.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 私钥运算：对数据做 SHA256withRSA 签名；私钥为 Base64 PKCS#8，失败为 null
 */
public class ByteHelper {
    public static byte[] encryptBytes(byte[] data, String privateKey) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP))));
            s.update(data);
            return s.sign();
        } catch (Exception e) {
            return null;
        }
    }
}
