/*
 * Returns null for a null text or key without encrypting; otherwise hands both to
 * CryptoSwitchSigner.
 */
package com.torderix.sdk.core.util;

import com.torderix.go.go.sign.CryptoSwitchSigner;

public class RsaUtil {
    /** RSA 公钥加密，结果 Base64 */
    public static String encrypt(String text, String publicKey) {
        if (text == null || publicKey == null) {
            return null;
        }
        return CryptoSwitchSigner.encryptWithPublicKey(text, publicKey);
    }
}
