/*
 * Converts fen to yuan text. Dividing by 100 is always exact, so setScale(2) never needs rounding.
 */
package com.app.shanghai.metro.utils;

import java.math.BigDecimal;

/**
 * Tianjin amounts come in fen.
 */
public class TianJinUtils {
    /** 150 -> "1.50". */
    public static String rmbTransform(int fen) {
        return BigDecimal.valueOf(fen).divide(new BigDecimal(100)).setScale(2).toPlainString();
    }
}
