/*
 * Time source for the SDK: epoch milliseconds and a compact timestamp built from them.
 */
package com.torderix.go.go.crypto;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SDK 时间
 */
public class Clock {
    public static long millis() {
        return System.currentTimeMillis();
    }

    /** 当前时间 yyyyMMddHHmmss */
    public static String now() {
        // Formats in the device's default time zone, and a new formatter is created on each call.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis()));
    }
}
