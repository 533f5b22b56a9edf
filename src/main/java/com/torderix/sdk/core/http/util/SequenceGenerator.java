/*
 * The counter is static and shared, and the method is synchronized, so concurrent calls never read
 * the same increment.
 */
package com.torderix.sdk.core.http.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 请求序号：yyyyMMddHHmmss 加 6 位循环计数
 */
public class SequenceGenerator {
    private static int counter;

    public static synchronized String nextSequence() {
        // The first call gives 000001; after 999999 the counter wraps to 000000.
        counter = (counter + 1) % 1000000;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", counter);
    }
}
