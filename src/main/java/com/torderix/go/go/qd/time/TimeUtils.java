/*
 * Formats the current time, or a given Date, as compact digit strings in the default time zone.
 */
package com.torderix.go.go.qd.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换。
 */
public class TimeUtils {

    /**
     * 时间格式化：yyyyMMddHHmmssSSS。
     *
     * @return 当前时间
     */
    public static long currentTimestamp() {
        // A new formatter is built on each call, so no instance is shared; the 17 digits fit in a
        // long, and FileLogger puts the value in its file names.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return Long.parseLong(format.format(cal.getTime()));
    }

    /**
     * 将时间按格式转化yyyyMMddHHmmss。
     *
     * @param date Date
     * @return 格式化时间
     */
    public static String formatDate(Date date) {
        SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
        return FORMAT.format(date);
    }
}
