/*
 * Converts bytes to hex and back. encode streams two ASCII digits per byte into the caller's
 * stream. decode builds bytes from digit pairs, holding the first digit of a pair until its
 * partner arrives.
 */
package com.melrerex.gzmetrolite.encrypt.sm2.util.encoders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Lower-case hex: encode writes two digits a byte; decode reads digit pairs, skipping
 * whitespace, and throws IOException on an odd count or a non-hex character.
 */
public class HexCodec {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        for (int i = off; i < off + length; i++) {
            // The mask maps a negative byte to 0..255, so 0xAB indexes digits 'a' and 'b' with no
            // sign extension.
            int v = data[i] & 0xFF;
            out.write(DIGITS[v >>> 4]);
            out.write(DIGITS[v & 0xF]);
        }
        // The count is twice the bytes read, e.g. 3 bytes give 6 digits.
        return length * 2;
    }

    public byte[] decode(String data, int off, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // -1 means no high digit is waiting, so whitespace may even split a pair.
        int high = -1;
        for (int i = off; i < off + length; i++) {
            char c = data.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            // Character.digit also takes upper-case letters, so "AB" decodes to 0xAB.
            int v = Character.digit(c, 16);
            if (v < 0) {
                throw new IOException("invalid hex character '" + c + "' at " + i);
            }
            if (high < 0) {
                high = v;
            } else {
                out.write((high << 4) | v);
                high = -1;
            }
        }
        // A waiting digit here means the count was odd, e.g. "abc" leaves 'c'.
        if (high >= 0) {
            throw new IOException("odd number of hex digits");
        }
        return out.toByteArray();
    }
}
