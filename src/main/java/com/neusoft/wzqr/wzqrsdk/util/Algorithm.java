package com.neusoft.wzqr.wzqrsdk.util;

/**
 * Light scrambling of the cached files: xor chains each byte with the previous scrambled byte
 * (the first with 0x12); xorDislocation undoes it. Both work in place and pass null through.
 */
public class Algorithm {
    private static final byte SEED = 0x12;

    public static byte[] xor(byte[] data) {
        if (data == null) {
            return null;
        }
        byte prev = SEED;
        for (int i = 0; i < data.length; i++) {
            data[i] ^= prev;
            prev = data[i];
        }
        return data;
    }

    public static byte[] xorDislocation(byte[] data) {
        if (data == null) {
            return null;
        }
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        if (data.length > 0) {
            data[0] ^= SEED;
        }
        return data;
    }
}
