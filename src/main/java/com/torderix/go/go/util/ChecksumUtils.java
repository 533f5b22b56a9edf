/*
 * Reduces a byte array to one number below 4294967291 for checking data.
 */
package com.torderix.go.go.util;

import java.math.BigInteger;

/**
 * 平台数据区的校验值：数据按无符号大数对 4294967291（小于 2^32 的最大素数）取余，结果占 4 字节
 */
public class ChecksumUtils {
    private static final BigInteger MODULUS = BigInteger.valueOf(4294967291L);

    public static Long checksum(byte[] data) {
        // The bytes FF FF FF FF are 4294967295, which gives 4; an empty array gives 0.
        return new BigInteger(1, data).mod(MODULUS).longValue();
    }
}
