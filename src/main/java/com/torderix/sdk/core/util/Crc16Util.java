/*
 * Hands the bytes to Checksum.crc16 and returns its text result unchanged.
 */
package com.torderix.sdk.core.util;

import com.torderix.go.go.sign.Checksum;

public class Crc16Util {
    public static String crc16(byte[] data) {
        return Checksum.crc16(data);
    }
}
