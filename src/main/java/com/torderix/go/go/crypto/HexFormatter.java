/*
 * Base for QR data sections. Subclasses build the whole payload as one hex string, and
 * encodePayload turns it into the output text. The toHex and padHex helpers pad numeric fields to
 * fixed byte widths, and the two time helpers give seconds counted from a base time or from the
 * Unix epoch.
 */
package com.torderix.go.go.crypto;

import android.util.Base64;

import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.SdkSignHelper;

import java.util.Date;

/**
 * 二维码数据区基类：字段拼成十六进制串，再按格式输出
 */
public abstract class HexFormatter {

    public abstract String buildHexPayload();

    /** 格式 03 输出十六进制原文，其它格式输出其字节的 Base64（无换行） */
    public String encodePayload(String format) {
        String hex = buildHexPayload();
        // Example: the hex 0A1B is returned as 0A1B for format 03, and as Chs=, the Base64 of
        // bytes 0x0A 0x1B, for any other format.
        if ("03".equals(format)) {
            return hex;
        }
        // fromHex throws on odd length or non-hex characters, so buildHexPayload must return an
        // even-length hex string.
        return Base64.encodeToString(HexCodec.fromHex(hex), Base64.NO_WRAP);
    }

    /** 大写十六进制，左补 0 到 bytes 个字节 */
    public static String toHex(long value, int bytes) {
        return SignUtil.toPaddedHex(value, bytes);
    }

    public static String toHex(Long value, int bytes) {
        return SignUtil.toPaddedHex(value, bytes);
    }

    public static String toHex(int value, int bytes) {
        return SignUtil.toPaddedHex((long) value, bytes);
    }

    /**
     * The instance forms delegate to the static toHex, so subclasses can call them without naming
     * the class.
     */
    public String padHex(long value, int bytes) {
        return toHex(value, bytes);
    }

    public String padHex(int value, int bytes) {
        return toHex(value, bytes);
    }

    /** 相对 2017-01-01 00:00:00（UTC+8）的秒数 */
    public long toRelativeSeconds(Date date) {
        return SdkSignHelper.secondsSinceBaseTime(date);
    }

    /** Unix 秒数 */
    public long toEpochSeconds(Date date) {
        // Integer division drops the millisecond part.
        return date.getTime() / 1000L;
    }
}
