/*
 * Computes a short message MAC: an HMAC-SHA256 over the UTF-8 text, of which four bytes are kept
 * as eight uppercase hex characters.
 */
package com.torderix.go.go.qd.text;

import com.torderix.go.go.sign.HexCodec;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文 MAC：HmacSHA256(key, content)，从 offset 字节起取 4 字节，大写十六进制
 */
public class MacCalculator {
    public static String createMac(String key, String content, int offset) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] full = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[4];
            // HMAC-SHA256 output is 32 bytes, so offset must be 0 to 28. Any other offset, or a
            // null key or content, makes a call throw, and the method returns null.
            System.arraycopy(full, offset, out, 0, 4);
            return HexCodec.encode(out);
        } catch (Exception e) {
            return null;
        }
    }
}
