package com.melrerex.gzmetrolite.utils;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * The RSA key pair of the API signatures (Base64, X.509 public and PKCS#8 private). No issued key
 * ships with the app: the pair is made on first use and kept for the process.
 */
public class KeyUtils {
    private static KeyPair pair;

    private static synchronized KeyPair pair() {
        if (pair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                pair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return pair;
    }

    public static String getPublicKey() {
        return Base64.encodeToString(pair().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    public static String getPrivateKey() {
        return Base64.encodeToString(pair().getPrivate().getEncoded(), Base64.NO_WRAP);
    }
}
