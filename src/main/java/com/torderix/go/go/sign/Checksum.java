/*
 * Computes a 16-bit CRC bit by bit over the bytes, starting from 0xFFFF with polynomial 0x1021.
 */
package com.torderix.go.go.sign;

/**
 * CRC-16/CCITT-FALSE（多项式 0x1021，初值 0xFFFF），输出 4 位大写十六进制
 */
public class Checksum {
    public static int crc16Value(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // Each byte is XORed into the high byte, then shifted eight times; the mask keeps only
            // 16 bits.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    public static String crc16(byte[] data) {
        // Example: the ASCII bytes 123456789 give 29B1.
        return String.format("%04X", crc16Value(data));
    }
}
