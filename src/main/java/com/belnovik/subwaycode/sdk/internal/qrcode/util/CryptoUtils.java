package com.belnovik.subwaycode.sdk.internal.qrcode.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.EnumMap;
import java.util.Map;

/**
 * Keys, byte helpers and the ride code of the subway-code SDK. The rider holds an EC P-256 key
 * pair; the server certifies its public key in the signature data ("sign"). A code is:
 * <pre>
 *  version 0x02 | sign length (2) | sign | time (4, Unix s) | offline count (1)
 *  | card number, field 1, code type, field 3, open id (each: length (1) + ASCII)
 *  | ECDSA-SHA256 signature (DER) over all before it, prefixed with its length (1)
 * </pre>
 */
public class CryptoUtils {
    public static final int VERSION = 0x02;

    /** makes a new rider key pair and stores it (public key as hex of its X.509 form) */
    public static void generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        SubwayCodeSdk.setQrCodeSignPrivateKey(pair.getPrivate());
        SubwayCodeSdk.setQrCodeSignPublicKey(bytesToHex(pair.getPublic().getEncoded()));
    }

    public static byte[] buildQrCodeData(String signData, int transCount, String cardNo, String field1, String codeType,
                                         String field3, String openId) throws Exception {
        Object key = SubwayCodeSdk.getQrCodeSignPrivateKey();
        if (!(key instanceof PrivateKey)) {
            throw new IllegalStateException("no rider key");
        }
        byte[] sign = SignCodec.decode(signData);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(VERSION);
        out.write(sign.length >>> 8);
        out.write(sign.length);
        out.write(sign);
        long now = System.currentTimeMillis() / 1000L;
        out.write(longToBytes(now, 4));
        out.write(transCount);
        for (String field : new String[]{cardNo, field1, codeType, field3, openId}) {
            byte[] bytes = (field == null ? "" : field).getBytes(StandardCharsets.US_ASCII);
            if (bytes.length > 255) {
                throw new IllegalArgumentException("field too long: " + field);
            }
            out.write(bytes.length);
            out.write(bytes);
        }
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign((PrivateKey) key);
        signer.update(out.toByteArray());
        byte[] signature = signer.sign();
        out.write(signature.length);
        out.write(signature);
        return out.toByteArray();
    }

    /** the code as a square QR bitmap (one char per byte), 400 px, with the given quiet zone */
    public static Bitmap createQrCodeBitmap(byte[] data, int margin) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, margin);
            String content = new String(data, StandardCharsets.ISO_8859_1);
            int size = 400;
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** count bytes of src from begin */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] out = new byte[count];
        System.arraycopy(src, begin, out, 0, count);
        return out;
    }

    /** big-endian unsigned value of up to 8 bytes */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] longToBytes(long value, int count) {
        byte[] out = new byte[count];
        for (int i = count - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }

    /** two hex digits a byte, either case; an odd length or a non-hex digit throws */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(i * 2), 16);
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex.substring(i * 2, i * 2 + 2));
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
