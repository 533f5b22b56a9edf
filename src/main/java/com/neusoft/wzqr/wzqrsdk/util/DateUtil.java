package com.neusoft.wzqr.wzqrsdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Times of the Wenzhou server: "yyyy-MM-dd HH:mm:ss" in the device zone, as Unix seconds.
 */
public class DateUtil {

    public static Long getDateTime(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000L;
    }

    /** now, read back through the server's format (whole seconds) */
    public static long getCurrentTime() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(format.format(new java.util.Date())).getTime() / 1000L;
    }
}
