package com.app.shanghai.metro.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts.
 */
public class BigDecimalUtils {
    /** String division to two places, e.g. ("1234", "100") -> "12.34". Empty input counts as 0. */
    public static String divide(String v1, String v2) {
        BigDecimal a = new BigDecimal(v1 == null || v1.trim().isEmpty() ? "0" : v1.trim());
        BigDecimal b = new BigDecimal(v2);
        return a.divide(b, 2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double divide(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 3.1 -> "3.10", 2.345 -> "2.35". */
    public static String keep2Point(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
