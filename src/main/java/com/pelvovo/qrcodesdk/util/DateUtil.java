/*
 * Converts between the "yyyy-MM-dd HH:mm:ss" time strings, whole-second timestamps and several
 * display formats such as "MM/dd HH:mm", "HH:mm", a Chinese year-month label and a weekday label.
 * Most converters first turn the input into seconds with timeToTimestamp and then multiply by 1000
 * to build a Date for formatting. showTimeForRideList combines getDayTimestamp,
 * getCurrentTime_Today and getDateForRecordList to label a time as today, yesterday or an older
 * date. A new SimpleDateFormat is built on every call, and no state is kept between calls.
 */
package com.pelvovo.qrcodesdk.util;

import app.metro.tracking.util.LogStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Reformats a full date-time string into a shorter one, for example "2015-08-01 11:27:21"
     * becomes "08.01 11:27". Returns an empty string instead of throwing when the input does not
     * parse.
     */
    public static String formatDateString(String date) {
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat f2 = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
        Date parseDate = null;
        try {
            parseDate = f1.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return f2.format(parseDate);
    }

    /**
     * @return 获取当前时间，精确到秒
     */
    public static String getCurrentTime_Today() {
        return LogStrings.formatCurrentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * @return 获取当前时间戳
     * @throws ParseException
     */
    public static long getCurrentTimestamp() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The formatted current time is passed back through timeToTimestamp, so the result is
        // whole seconds.
        String currentTime = LogStrings.formatCurrentDate(sdf);
        long timestamp = timeToTimestamp(currentTime);
        return timestamp;
    }

    /**
     * @param time 2015-08-01 11:27:21
     * @return 2015-08-01 11:27
     * @throws ParseException
     */
    public static String getDateForRecordDetail(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Going through seconds drops any sub-second part, then the value is scaled back to
        // milliseconds for Date.
        long timestamp = timeToTimestamp(time) * 1000;
        return sdf.format(new Date(timestamp));
    }

    /**
     * @param time 2015-08-01 11:27:21
     * @return 08/01 11:27
     * @throws ParseException
     */
    public static String getDateForRecordList(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long timestamp = timeToTimestamp(time) * 1000;
        return sdf.format(new Date(timestamp));
    }

    /**
     * @param time 2015-08-01 11:27:21
     * @return 2015年08月
     * @throws ParseException
     */
    public static String getDateForYearAndMonth(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        long timestamp = timeToTimestamp(time) * 1000;
        return sdf.format(new Date(timestamp));
    }

    /**
     * 返回时间的当天首秒时间戳
     *
     * @param time yyyy-MM-dd
     */
    public static long getDayTimestamp(String time) {
        // Any parse error is caught and the method returns 0. DateFormat.parse also accepts a full
        // "yyyy-MM-dd HH:mm:ss" string, because it ignores text after the date, which
        // showTimeForRideList relies on.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d = null;
        String s = "0";
        try {
            d = f1.parse(time);
            long t = d.getTime();

            // Keeps the first 10 digits of the millisecond value. For a 13-digit value this is the
            // same as dividing by 1000, for example 1438358400123 becomes 1438358400.
            s = (String.valueOf(t)).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Long.parseLong(s);
    }

    /**
     * @return 获取当前系统的日期
     */
    public static String getTodayDateTimes() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return LogStrings.formatCurrentDate(dateFormat);
    }

    /**
     * @return 获取当天星期
     */
    public static String getWeek() {
        String Week = "";
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        c.set(Calendar.DATE, date);

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, and each branch maps one
        // of them to its label.
        int wDay = c.get(Calendar.DAY_OF_WEEK);

        if (wDay == 1) {
            Week += "周日";
        }
        if (wDay == 2) {
            Week += "周一";
        }
        if (wDay == 3) {
            Week += "周二";
        }
        if (wDay == 4) {
            Week += "周三";
        }
        if (wDay == 5) {
            Week += "周四";
        }
        if (wDay == 6) {
            Week += "周五";
        }
        if (wDay == 7) {
            Week += "周六";
        }
        return Week;
    }

    /**
     * @param time 创建时间
     * @return 当天返回 HH:mm，昨天返回 "昨天 HH:mm"，其他返回 MM/dd HH:mm
     * @throws ParseException
     */
    public static String showTimeForRideList(String time) throws ParseException {

        // 创建时间的当天首秒时间戳
        long createdTimeDay = DateUtil.getDayTimestamp(time);
        // 当前时间，当天首秒时间戳
        long currentTimeDay = DateUtil.getDayTimestamp(DateUtil.getCurrentTime_Today());

        // Both values are midnight-based seconds, so the difference counts whole days. For
        // example, 86400 seconds gives 1, which selects the "yesterday" form. A creation day later
        // than today gives a negative count and takes the final branch.
        long between = (currentTimeDay - createdTimeDay) / 86400;

        if (between == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            long timestamp = timeToTimestamp(time) * 1000;
            return sdf.format(new Date(timestamp));
        } else if (between == 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            long timestamp = timeToTimestamp(time) * 1000;
            String date = sdf.format(new Date(timestamp));
            return LogStrings.builderOf("昨天 ").append(date).toString();
        } else {
            return getDateForRecordList(time);
        }


    }

    /**
     * 对时间戳的时间格式转化"HH:mm"
     *
     * @param time 时间戳,精确到秒 1456896427
     * @return 返回"HH:mm"格式的时间字符串
     */
    public static String timeMinute(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        long lcc = Long.valueOf(time);
        // The input is read as seconds and multiplied by the long 1000L, so the millisecond
        // product is computed as a long. Input outside the int range makes parseInt throw
        // NumberFormatException.
        int i = Integer.parseInt(time);
        return sdf.format(new Date(i * 1000L));

    }

    /**
     * 对"yyyy-MM-dd HH:mm:ss"物理时间格式转化为时间戳
     *
     * @param time "yyyy-MM-dd HH:mm:ss"的时间 如:2015-08-01 11:27:21
     * @return 返回精确到秒的时间戳如:1438399641
     * @throws ParseException
     */
    public static long timeToTimestamp(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // A string that does not match the pattern throws ParseException to the caller, unlike
        // formatDateString and getDayTimestamp, which swallow the error.
        Date parse = sdf.parse(time);
        long timestamp = parse.getTime();
        String valueOf = String.valueOf(timestamp);
        String substring = valueOf.substring(0, 10);
        return Long.parseLong(substring);
    }

}
