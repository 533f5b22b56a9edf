/*
 * Converts with BigDecimal division by 100 and keeps two decimals.
 */
package com.app.shanghai.metro.utils;

import java.math.BigDecimal;

/**
 * Money in fen (cents) to yuan text.
 */
public class AmountUtils {
    /** 1234 -> "12.34"; 5 -> "0.05". */
    public static String changeF2Y(long amount) {
        // setScale(2) without rounding cannot fail here: a whole number divided by 100 has at most
        // two decimals, and 100 gives 1, padded to "1.00".
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2).toString();
    }

    public static String changeF2Y(String amount) {
        if (amount == null || amount.trim().isEmpty()) return "0.00";
        // The input may carry decimals, so rounding is needed: "1.5" gives 0.015, which rounds
        // half up to "0.02".
        return new BigDecimal(amount.trim()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
