/*
 * Provides helpers for an SDK: a reversible byte transform that XOR-chains each byte with its
 * neighbour, a SHA-1 fingerprint of the app's first signing certificate as uppercase hex, and URL
 * form-encoding of JSON key/value pairs. The fingerprint path reads the signature bytes, parses
 * them as an X.509 certificate, digests the encoded certificate and formats it through
 * byte2HexFormatted. encrypt and decrypt work in place on the array they are given, and each
 * returns that same array.
 */
package com.pelvovo.qrcodesdk.util;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    // upper-case hex string, two digits per byte, no separators
    private static String byte2HexFormatted(byte[] arr) {

        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes, so -1 becomes "ffffffff". The last two
            // characters are then kept, giving "ff". A single digit such as "a" is padded to "0a".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) {
                h = LogStrings.concatPairPlain("0", h);
            }
            if (l > 2) {
                h = h.substring(l - 2, l);
            }
            str.append(h.toUpperCase());
        }
        return str.toString();

    }

    /**
     * Undoes encrypt by working from the end, so data[i - 1] still holds the encoded byte when it
     * is used. For example, [19, 17] becomes [19, 2] and then [1, 2]. The array needs at least one
     * byte because data[0] is always touched.
     */
    public static byte[] decrypt(byte[] data) {
        if (data == null) return null;
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        data[0] ^= 18;
        return data;
    }

    /**
     * Each output byte is the input byte XORed with the previous output byte, starting from the
     * seed 18. For example, [1, 2] becomes [19, 17].
     */
    public static byte[] encrypt(byte[] data) {
        if (data == null) return null;
        byte prev = 18;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            data[i] ^= prev;
            prev = data[i];
        }
        return data;
    }

    public static String getCertificateSHA1Fingerprint(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is read.
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate. The hex result has two uppercase
            // digits per byte and no separators.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * Joins encoded "key=value" pairs with "&" in the order the object's key iterator returns
     * them. An empty object gives an empty string.
     */
    public static String urlEncodeUTF8(JSONObject params) throws JSONException {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String key = iterator.next();
            String value = params.getString(key);
            sb.append(String.format("%s=%s", urlEncodeUTF8(key), urlEncodeUTF8(value)));
        }
        return sb.toString();
    }

    public static String urlEncodeUTF8(String s) {
        try {
            // URLEncoder encodes spaces as "+". UTF-8 is always supported by the Java platform, so
            // the checked exception is rethrown as an unchecked one.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

}
