/*
 * Base for QR-code data blocks. A subclass supplies its fields as one hex string through
 * buildHexPayload, and encodeForQrcode either returns that hex or Base64-encodes its bytes. The
 * helpers render numbers as fixed-width upper-case hex and turn dates into seconds, either Unix
 * seconds or seconds from BASE_2017.
 */
package com.torderix.a.a.qrcode;

import android.util.Base64;

import com.torderix.sdk.core.util.HexUtil;

import java.util.Date;

/**
 * 二维码数据块基类：字段拼成十六进制串，再按编码类型输出
 */
public abstract class NumberUtil {
    /** 2017-01-01 00:00:00（UTC+8）的 Unix 秒数 */
    public static final long BASE_2017 = 1483200000L;

    public abstract String buildHexPayload();

    /** 编码类型 03 输出十六进制原文，其它类型输出其字节的 Base64（无换行） */
    public String encodeForQrcode(String encodeType) {
        String hex = buildHexPayload();
        if ("03".equals(encodeType)) {
            return hex;
        }
        // Every type other than "03" takes this branch, null included, because "03".equals(null)
        // is false.
        return Base64.encodeToString(HexUtil.hexToBytes(hex), Base64.NO_WRAP);
    }

    /** 大写十六进制，左补 0 到 bytes 个字节；更长时原样保留 */
    public static String toHexString(long value, int bytes) {
        String hex = Long.toHexString(value).toUpperCase();
        StringBuilder sb = new StringBuilder();
        // Padding stops at bytes*2 digits and nothing truncates: 255 with 2 bytes gives "00FF",
        // but 65536 with 2 bytes gives "10000". A negative long gives 16 digits of two's
        // complement.
        for (int i = hex.length(); i < bytes * 2; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    public static String toHexString(int value, int bytes) {
        // Widening keeps the sign, so an int of -1 becomes sixteen Fs, not eight.
        return toHexString((long) value, bytes);
    }

    public String toPaddedHex(long value, int bytes) {
        return toHexString(value, bytes);
    }

    public String toPaddedHex(int value, int bytes) {
        return toHexString((long) value, bytes);
    }

    public String toPaddedHex(Integer value, int bytes) {
        // Unboxing a null Integer throws NullPointerException.
        return toHexString(value.longValue(), bytes);
    }

    /** 相对 2017-01-01 00:00:00（UTC+8）的秒数 */
    public long toEpochSeconds(Date date) {
        // Integer division drops the milliseconds, and dates before the base give negative values.
        return date.getTime() / 1000L - BASE_2017;
    }

    /** Unix 秒数 */
    public long toEpochSecondsAlt(Date date) {
        return date.getTime() / 1000L;
    }
}
