/*
 * Signs, verifies and encrypts with RSA through the JCA, and signs and verifies with SM2 through
 * SignEngine. RSA keys arrive as Base64 and are rebuilt into key objects on every call. The SM2
 * calls pass hex, converting input bytes or text to uppercase hex first. The RSA methods and
 * signSm2 catch every exception and return null or false. verifySignature only guards against null
 * arguments, so an exception from SignEngine reaches the caller.
 */
package com.torderix.go.go.sign;

import android.util.Base64;

import com.torderix.go.go.util.sign.SignEngine;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 按算法签名/验签。RSA：SHA256withRSA，密钥为 Base64（私钥 PKCS#8，公钥 X.509），签名 Base64；
 * SM2：密钥十六进制，签名十六进制（r||s）。失败时签名为 null、验签为 false。
 */
public class CryptoSwitchSigner {
    static PrivateKey rsaPrivateKey(String key) throws Exception {
        // The key text is the Base64 of a PKCS#8 encoding; a parse failure throws and is caught by
        // the calling method.
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
    }

    static PublicKey rsaPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
    }

    public static String signRsa(byte[] data, String privateKey) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(rsaPrivateKey(privateKey));
            s.update(data);
            return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verifyRsa(String data, String sign, String publicKey) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(rsaPublicKey(publicKey));
            // The text is verified as its UTF-8 bytes, so it matches signRsa only when the signer
            // was given those same bytes.
            s.update(data.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (Exception e) {
            return false;
        }
    }

    public static String signSm2(byte[] data, String privateKey) {
        try {
            // The bytes are hex-encoded before signing, and two empty strings fill the engine's
            // other arguments.
            return SignEngine.getInstance().signHex(HexCodec.encode(data), "", "", privateKey);
        } catch (Exception e) {
            return null;
        }
    }

    /** SM2 验签：data 为原文 */
    public static boolean verifySignature(String data, String sign, String publicKey) {
        if (data == null || sign == null || publicKey == null) {
            return false;
        }
        // The text becomes the hex of its UTF-8 bytes, so verification matches signSm2 only when
        // the signer got those same bytes.
        return SignEngine.getInstance().verifyHex(HexCodec.toHex(data), "", publicKey, sign);
    }

    /** 用 RSA 公钥加密（PKCS#1），结果 Base64 */
    public static String encryptWithPublicKey(String data, String publicKey) {
        try {
            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, which is
            // 245 bytes for a 2048-bit key; longer input throws, and the method returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey(publicKey));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
