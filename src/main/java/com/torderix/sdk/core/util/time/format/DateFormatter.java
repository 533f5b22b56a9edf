/*
 * Formats a date as yyyyMMddHHmmss in the device's default time zone, and a null date as the text
 * "null".
 */
package com.torderix.sdk.core.util.time.format;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String format(Date date) {
        return date == null ? "null" : new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }
}
