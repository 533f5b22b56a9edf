/*
 * Signs and checks bytes with SHA256withRSA, and encrypts short UTF-8 text with RSA PKCS#1 v1.5.
 * Each call takes its key as Base64 text and turns it into a key object through one of the two
 * private helpers. sign and encrypt return Base64 on a single line, and verify expects its
 * signature in the same form.
 */
package com.melrerex.gzmetrolite.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA2 of the API: SHA256withRSA signatures and RSA/PKCS1 key wrapping, keys and results in
 * Base64.
 */
public class SignUtils {

    public static String sign(byte[] content, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey(privateKey));
        signature.update(content);
        // NO_WRAP keeps the Base64 free of line breaks, so the signature travels as one value.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public static boolean verify(byte[] content, String publicKey, String sign) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey(publicKey));
        signature.update(content);
        // A signature that does not match returns false, while Base64 that cannot be decoded
        // throws instead.
        return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
    }

    public static String encrypt(String data, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKey));
        // PKCS#1 padding caps the plaintext. With a 2048-bit key at most 245 bytes of UTF-8 fit,
        // and longer data throws.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The private key must be PKCS#8 DER and the public key below X.509 DER, both as Base64
     * without wrapping.
     */
    private static PrivateKey privateKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)));
    }

    private static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)));
    }
}
