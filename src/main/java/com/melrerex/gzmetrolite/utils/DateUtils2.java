/*
 * Formats either a given epoch-millisecond value or the current time with a SimpleDateFormat
 * pattern. A new formatter is built on every call, in the device's default locale and time zone;
 * currentDateTime uses the pattern "yyyy-MM-dd HH:mm:ss".
 */
package com.melrerex.gzmetrolite.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    public static String currentDateTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(millis);

        return sdf.format(date);
    }

    /**
     * Format current date time.
     * @param format String
     * @return Date time string
     */
    public static String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());

        return sdf.format(date);
    }

}
