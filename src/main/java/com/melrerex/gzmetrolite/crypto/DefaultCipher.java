package com.melrerex.gzmetrolite.crypto;

import com.melrerex.gzmetrolite.utils.QrCodeUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Check value of the current code format: HMAC-SHA256 of the code bytes under the rider's key
 * (hex), 32 bytes.
 */
public class DefaultCipher {

    public static byte[] decrypt(byte[] input, String key) throws Exception {
        byte[] keyBytes = QrCodeUtils.hexStringToBytes(key);
        if (keyBytes == null || keyBytes.length == 0) {
            throw new IllegalArgumentException("key must be hex");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
        return mac.doFinal(input);
    }
}
