package com.belnovik.subwaycode.sdk.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates of the ride-code service, which keeps Beijing time (UTC+8).
 */
public class DateUtils2 {
    private static final TimeZone BEIJING = TimeZone.getTimeZone("GMT+08:00");

    /** the date text as epoch milliseconds, or 0 when it does not parse */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(BEIJING);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** epoch seconds (as text) in the pattern, or "" when not a number */
    public static String formatDate(String seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(BEIJING);
        try {
            return format.format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
