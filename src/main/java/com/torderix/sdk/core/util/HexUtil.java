/*
 * Converts between bytes, text and hex strings, passing each call to HexCodec.
 */
package com.torderix.sdk.core.util;

import com.torderix.go.go.sign.HexCodec;

import java.nio.charset.StandardCharsets;

public class HexUtil {
    public static byte[] hexToBytes(String hex) {
        return HexCodec.fromHex(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return HexCodec.encode(bytes);
    }

    /** 文本按 ASCII 字节转十六进制 */
    public static String asciiToHex(String text) {
        // Characters outside ASCII become '?' (0x3F) before encoding, so "é" encodes the same as
        // "?".
        return HexCodec.encode(text.getBytes(StandardCharsets.US_ASCII));
    }

    public static String strToHex(String text) {
        return HexCodec.toHex(text);
    }
}
