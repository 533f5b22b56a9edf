/*
 * Stateless static helpers that parse, reformat and compare date and time strings with
 * SimpleDateFormat in the default locale and time zone. Most converters go through string2Date,
 * which parses with a pattern and falls back to the current moment when parsing fails, so bad
 * input turns into "now" and is not reported as an error. The comparison methods return the second
 * argument minus the first in milliseconds, 1 when an argument is missing, and 0 when parsing
 * fails. Other helpers turn second counts into Chinese hour and minute labels, and build Chinese
 * weekday strings from WEEK.
 */
package com.app.shanghai.library.utils;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = ONE_SECOND * 60;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    /**
     * 86,400,000 ms. Day spans are computed by integer division by this value, so partial days are
     * truncated.
     */
    private static final long ONE_DAY = ONE_HOUR * 24;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. Sunday is 1 in Calendar, so it maps to the first entry.
     */
    public static String[] WEEK = { "天", "一", "二", "三", "四", "五", "六" };

    /**
     * Input such as "2023年05月" is turned into "202305". If parsing fails, the current month is
     * formatted instead.
     */
    public static String changeMonthType(String t) {
        // yyyy年MM月 -> yyyyMM
        Date parse = string2Date(t, "yyyy年MM月");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        return sdfMonth.format(cdMonth.getTime());
    }

    public static String changeTimeFormat(String t) {
        Date date = string2Date(t, "yyyy-MM-dd HH:mm:ss");
        return LogStrings.formatDate("yyyy-MM-dd", date);
    }

    /**
     * Empty or null input gives "". Otherwise "HH:mm:ss" text is cut down to "HH:mm", or the
     * current time is used if parsing fails.
     */
    public static String changeTimeHHmm(String hhmmss) {
        if (TextUtils.isEmpty(hhmmss)) {
            return "";
        }
        Date date = string2Date(hhmmss, "HH:mm:ss");

        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public static String date2HH(Date date) {
        return LogStrings.formatDate("HH", date);
    }

    /**
     * Treats the input as a number of seconds. 300 gives "5分钟", and 3900 gives 3900 / 3600 = 1
     * hour plus (3900 % 3600) / 60 = 5 minutes, i.e. "1小时5分钟". Empty input gives "0分钟".
     * Non-numeric text hits the catch and is returned unchanged.
     */
    public static String date2HHMM(String sortTime) {
        try {
            if (!TextUtils.isEmpty(sortTime)) {
                Integer integer = Integer.valueOf(sortTime);
                if (integer < 60 * 60) {
                    sortTime = integer / 60 + "分钟";
                } else {
                    sortTime =
                            integer / (60 * 60) + "小时"
                                    + ((integer % (60 * 60)) / 60) + "分钟";
                }
            } else {
                sortTime = "0分钟";
            }
        } catch (Exception e) {

        }
        return sortTime;
    }

    public static String date2HHmm(Date date) {
        return LogStrings.formatDate("HH:mm", date);
    }

    public static String date2HHmmss(Date date) {
        return LogStrings.formatDate("HH:mm:ss", date);
    }

    public static String date2MMdd(Date date) {
        return LogStrings.formatDate("MM.dd", date);
    }

    public static String date2MMddWeek(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 星期");
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 keeps the index
        // inside WEEK.
        return sdf.format(date) + WEEK[dayOfWeek - 1];
    }

    public static String date2String(final long time, final String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String date2yyyyMMdd(Date date) {
        return LogStrings.formatDate("yyyy.MM.dd", date);
    }

    public static String date2yyyyMMddHHmmss(Date date) {
        return LogStrings.formatDate("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String date2yyyyMMddWeek(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 星期");
        return sdf.format(date) + WEEK[dayOfWeek - 1];
    }

    public static String date2yyyyMMddWeekHH(String dateStr) {
        // The input must be "yyyyMMddHHmm". The output contains no weekday despite the name, only
        // the date and hour and minute in Chinese.
        Date date = string2Date(dateStr, "yyyyMMddHHmm");
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
        return sdf.format(date);
    }

    public static String date2yyyyMMddWeekHHmm(String time) {
        // Same output as the method above, but the input has seconds ("yyyyMMddHHmmss"), and they
        // are dropped from the result.
        Date date = string2Date(time, "yyyyMMddHHmmss");

        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
        return sdf.format(date);
    }

    public static String date2yyyymmdd(Date date) {
        return LogStrings.formatDate("yyyy-MM-dd", date);
    }

    public static String getCurrDay() {
        // Not zero-padded: the 5th of a month gives "5".
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static String getCurrHour() {
        Calendar calendar = Calendar.getInstance();
        // Hour and minute are not zero-padded, so 9:05 gives "9:5".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }

    public static String getCurrentDate(String pattern) {
        return date2String(new Date(System.currentTimeMillis()).getTime(), pattern);
    }

    public String getCurrentMonth() {
        // Calendar.MONTH is zero-based, hence the +1.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * 获得当前时间
     */
    public static String getCurrentTime() {
        // The calendar is pinned to GMT+8, so the result follows that zone whatever the device
        // zone is.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);

        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String min = String.valueOf(calendar.get(Calendar.MINUTE));

        // Maps Calendar.DAY_OF_WEEK (1 = Sunday) to a Chinese weekday character, the same mapping
        // WEEK gives by index.
        if ("1".equals(week)) {
            week = "日";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }

        // Hour and minute are padded to two digits. Year, month and day are not.
        if (hour.length() < 2) {
            hour = LogStrings.concatPairPlain("0", hour);
        }
        if (min.length() < 2) {
            min = LogStrings.concatPairPlain("0", min);
        }

        StringBuilder time = LogStrings.newBuilderFiveStrings(year, "年", month, "月", day);
        LogStrings.appendFourStrings(time, "日 星期", week, " ", hour);
        return LogStrings.appendThreeAndGet(time, "点", min, "分");
    }

    public String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Both arguments are "yyyyMMdd". The result is end minus start in whole days, truncated, so a
     * start one day before the end gives 1 and a reversed pair gives a negative count. Unparseable
     * input gives 0.
     */
    public static int getDaysBetween(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        long between_days;
        try {
            calendar.setTime(sdf.parse(startDate));
            long time1 = calendar.getTimeInMillis();
            calendar.setTime(sdf.parse(endDate));
            long time2 = calendar.getTimeInMillis();
            between_days = (time2 - time1) / ONE_DAY;
        } catch (ParseException e) {
            e.printStackTrace();
            between_days = 0;
        }
        return (int) between_days;
    }

    public static String getLastCountDay(String date, int num) {
        Date parse = string2Date(date, "yyyyMMdd");
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd");
        Calendar cdDay = Calendar.getInstance();
        cdDay.setTime(parse);
        // Negative num moves backwards. Calendar rolls over month and year boundaries.
        cdDay.add(Calendar.DATE, num);//把日期增加num天,正数往后推,负数往前移动
        return sdfDay.format(cdDay.getTime());
    }

    public static String getLastCountMonth(String date, int num) {
        Date parse = string2Date(date, "yyyyMM");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        cdMonth.add(Calendar.MONTH, num);
        return sdfMonth.format(cdMonth.getTime());
    }

    /**
     * The input is "yyyyMM", but only the shifted year is returned as "yyyy".
     */
    public static String getLastCountYear(String date, int num) {
        Date parse = string2Date(date, "yyyyMM");
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        Calendar cdYear = Calendar.getInstance();
        cdYear.setTime(parse);
        cdYear.add(Calendar.YEAR, num);
        return sdfYear.format(cdYear.getTime());
    }

    public static String getLastMonth(String month) {
        Date parse = string2Date(month, "yyyyMM");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        cdMonth.add(Calendar.MONTH, -1);
        return sdfMonth.format(cdMonth.getTime());
    }

    public static String getLastOneMonth(String date) {
        Date parse = string2Date(date, "yyyy年MM月");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy年MM月");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        cdMonth.add(Calendar.MONTH, -1);
        return sdfMonth.format(cdMonth.getTime());
    }

    /**
     * Both arguments are "yyyyMM". An end before the start gives 0. Otherwise months are counted
     * from the year and month fields: November to February of the next year is (1) * 12 + (1 - 10)
     * = 3. Unparseable input also gives 0.
     */
    public static int getMonthsBetween(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        long time1 = 0;
        long time2 = 0;
        try {
            calendar.setTime(sdf.parse(startDate));
            time1 = calendar.getTimeInMillis();

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(sdf.parse(endDate));
            time2 = calendar2.getTimeInMillis();
            if ((time2 - time1) < 0) {
                return 0;
            }
            int year1 = calendar.get(Calendar.YEAR);
            int year2 = calendar2.get(Calendar.YEAR);

            int month1 = calendar.get(Calendar.MONTH);
            int month2 = calendar2.get(Calendar.MONTH);
            return (year2 - year1) * 12 + (month2 - month1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getNextMonth(String month) {
        Date parse = string2Date(month, "yyyyMM");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        cdMonth.add(Calendar.MONTH, 1);
        return sdfMonth.format(cdMonth.getTime());
    }

    public static String getNextOneMonth(String date) {
        Date parse = string2Date(date, "yyyy年MM月");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy年MM月");
        Calendar cdMonth = Calendar.getInstance();
        cdMonth.setTime(parse);
        cdMonth.add(Calendar.MONTH, 1);
        return sdfMonth.format(cdMonth.getTime());
    }

    /**
     * 返回当前时间前后5分钟
     */
    public static String getNowTimeFiveMinute() {
        // AM_PM is 0 before noon, so mornings return now + 5 minutes and afternoons return now - 5
        // minutes, formatted as "HH:mm:ss".
        Date dt = new Date();
        Calendar time = new GregorianCalendar();
        Date date = null;
        int amPm = time.get(Calendar.AM_PM);
        if (amPm == 0) {
            //forward
            date = new Date(dt.getTime() + (5 * ONE_MINUTE));
        } else {
            date = new Date(dt.getTime() - (5 * ONE_MINUTE));
        }
        return date2HHmmss(date);
    }

    /**
     * Both strings are parsed as "HH:mm:ss" on the same base day, so the result is minutesDatetime
     * minus nowDatetime within one day, in ms. 10:00:00 against 10:01:30 gives 90000.
     */
    public static long getTimeCompare(String nowDatetime, String minutesDatetime) {
        if (nowDatetime == null || minutesDatetime == null) {
            return 1;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date minutesDat = null;
        Date nowDat = null;
        long diff = 0;
        try {
            minutesDat = simpleDateFormat.parse(minutesDatetime);
            nowDat = simpleDateFormat.parse(nowDatetime);
            diff = minutesDat.getTime() - nowDat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 按给定格式计算两个时间相差的天数
     */
    public static long getTimeCompareDay(String nowDatetime, String minutesDatetime, String timeFormat) {
        if (nowDatetime == null || minutesDatetime == null) {
            return 1;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        Date minutesDat = null;
        Date nowDat = null;
        long diff = 0;
        long days = 0;
        try {
            minutesDat = simpleDateFormat.parse(minutesDatetime);
            nowDat = simpleDateFormat.parse(nowDatetime);
            diff = minutesDat.getTime() - nowDat.getTime();

            // Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1.
            days = diff / ONE_DAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 判断当前时间(前后5分钟)是否在时间段内
     *
     * @param nowDatetime      开始时间
     * @param minutesDatetime  结束时间
     */
    public static boolean getTimeCompareEnd(String nowDatetime, String minutesDatetime) {
        // A missing start or end counts as inside the window.
        if (nowDatetime == null || getNowTimeFiveMinute() == null || minutesDatetime == null) {
            return true;
        }
        try {
            String[] startTime = nowDatetime.split(":");
            String[] endTime = minutesDatetime.split(":");
            // The shifted current time is computed again here, and only its hour and minute are
            // compared. Seconds of all three values are ignored.
            String[] forInTime = getNowTimeFiveMinute().split(":");
            if (startTime.length > 1 && endTime.length > 1 && forInTime.length > 1) {
                int startHour = Integer.valueOf(startTime[0]);
                int endHour = Integer.valueOf(endTime[0]);
                int forInHour = Integer.valueOf(forInTime[0]);

                int startMin = Integer.valueOf(startTime[1]);
                int endMin = Integer.valueOf(endTime[1]);
                int forInMin = Integer.valueOf(forInTime[1]);
                // An end hour of 0, 1 or 2 is treated as past midnight. Then any shifted hour
                // later than the start hour, or earlier than the end hour, counts as inside the window.
                if (endHour == 1 || endHour == 0 || endHour == 2) {
                    // With start 22:00 and end 01:30, a shifted time of 23:10 passes because 23 >
                    // 22, and 00:40 passes because 0 < 1.
                    if (forInHour > startHour || forInHour < endHour) {
                        return true;
                    } else if (forInHour == startHour) {
                        if (forInMin > startMin) {
                            return true;
                        }
                    } else if (forInHour == endHour) {
                        if (forInMin < endMin) {
                            return true;
                        }
                    }
                } else {
                    // With start 08:30 and end 10:15, a shifted 10:10 passes through the end-hour
                    // branch because 10 < 15. Exactly 08:30 fails, since minutes must be strictly
                    // greater than the start minute.
                    if (forInHour > startHour && forInHour < endHour) {
                        return true;
                    } else if (forInHour == startHour) {
                        if (forInMin > startMin) {
                            return true;
                        }
                    } else if (forInHour == endHour) {
                        if (forInMin < endMin) {
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Non-numeric hour or minute parts end up here, and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 时间对比转换成毫秒  yyyy-MM-dd HH:mm:ss
     */
    public static long getTimeCompareNew(String nowDatetime, String minutesDatetime) {
        // Like getTimeCompare but with full "yyyy-MM-dd HH:mm:ss" values, so differences can span
        // days.
        if (nowDatetime == null || minutesDatetime == null) {
            return 1;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date minutesDat = null;
        Date nowDat = null;
        long diff = 0;
        try {
            minutesDat = simpleDateFormat.parse(minutesDatetime);
            nowDat = simpleDateFormat.parse(nowDatetime);
            diff = minutesDat.getTime() - nowDat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static String getTimeDiff(String sortTime) {
        // Passes sortTime as the earlier value, so a past sortTime yields a positive span up to
        // now.
        return getTimeDiff(sortTime, getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }

    public static long getTimeDifference(String sortTime) {
        // timeCompare returns its second argument minus its first, so this is the current time
        // minus sortTime in ms, at minute precision.
        return timeCompare(sortTime, getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }

    public static long getYearMonthDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Clears the time fields in the default zone, giving the start of that local day in ms.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s must be milliseconds since the epoch. Non-numeric text throws NumberFormatException to
        // the caller.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static String startTimeFormat(String sortTime) {
        try {
            // A "[]" value is treated like empty input and gives "".
            if (!TextUtils.isEmpty(sortTime) && !sortTime.equals("[]")) {
                Integer integer = Integer.valueOf(sortTime);
                if (integer < 60 * 60) {
                    // Minutes and hours are not padded: 300 seconds gives "00:5" and 3900 gives
                    // "1:5". Non-numeric input hits the catch and is returned unchanged.
                    sortTime = "00:" + integer / 60;
                } else {
                    sortTime =
                            integer / (60 * 60) + ":"
                                    + ((integer % (60 * 60)) / 60);
                }
            } else {
                sortTime = "";
            }
        } catch (Exception e) {

        }
        return sortTime;
    }

    public static Date string2Date(final String time, final String pattern) {
        Date date;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // On failure the current time is used instead of null, so callers never see a parse
            // error. Null or mismatched text therefore formats as "now".
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static String stringDateToStringData(String formatOld, String formatNew, String Time) {
        String strSendDate = Time;
        SimpleDateFormat formatterold = new SimpleDateFormat(
                formatOld);
        SimpleDateFormat formatternew = new SimpleDateFormat(
                formatNew);
        Date datetemp;
        try {
            // If the text does not match formatOld, the original text is returned unchanged.
            datetemp = formatterold.parse(Time);
            strSendDate = formatternew.format(datetemp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strSendDate;
    }

    public static String getTimeDiff(String fDate, String oDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mFDate = null;
        Date mOData = null;
        long day = 0, hour = 0, minios = 0, second = 0;
        String timeStr = "";
        if (fDate != null && oDate != null) {
            try {
                // Either parse failure returns "", as do null arguments.
                mOData = sdf.parse(oDate);
                mFDate = sdf.parse(fDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return timeStr;
            }
            // oDate minus fDate is split into days, hours, minutes and seconds by subtracting the
            // larger units. 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, i.e.
            // "1天1小时1分1秒". Zero parts are skipped, equal times give "", and a negative span gives
            // negative parts.
            long diff = mOData.getTime() - mFDate.getTime();
            day = diff / ONE_DAY;
            hour = (diff / ONE_HOUR - day * 24);
            minios =
                    ((diff / ONE_MINUTE) - day * 24 * 60 - hour * 60);
            second =
                    (diff / ONE_SECOND - day * 24 * 60 * 60
                            - hour * 60 * 60 - minios * 60);
            if (day != 0) {
                timeStr += day + "天";
            }
            if (hour != 0) {
                timeStr += hour + "小时";
            }
            if (minios != 0) {
                timeStr += minios + "分";
            }
            if (second != 0) {
                timeStr += second + "秒";
            }
        }
        return timeStr;
    }

    public static String changeTimeFormat(final String time, String formatOld, String formatNew) {
        // Unparseable time formats as the current time in formatNew, via the fallback in
        // string2Date.
        Date t = string2Date(time, formatOld);
        return LogStrings.formatDate(formatNew, t);
    }

    //两个时间相差的毫秒数(精确到分)
    public static long timeCompare(String larger, String less) {
        if (TextUtils.isEmpty(larger) || TextUtils.isEmpty(less)) {
            return 1;
        }
        // Reformatting drops the seconds, so 10:30:59 and 10:30:00 compare as equal. An
        // unparseable value becomes the current time here, not a parse failure below.
        larger = changeTimeFormat(larger, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        less = changeTimeFormat(less, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date minutesDat = null;
        Date nowDat = null;
        long diff = 0;
        try {
            minutesDat = simpleDateFormat.parse(less);
            nowDat = simpleDateFormat.parse(larger);
            // Returns less minus larger, so the result is positive when "less" is the later time.
            // A larger of 10:30:59 against a less of 10:31:00 gives 60000.
            diff = minutesDat.getTime() - nowDat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static long timeCompareHHmm(String larger, String less) {
        if (TextUtils.isEmpty(larger) || TextUtils.isEmpty(less)) {
            return 1;
        }
        // Both values must already be "yyyy-MM-dd HH:mm". The round trip only normalises them, or
        // swaps in the current time when they cannot be parsed.
        larger = changeTimeFormat(larger, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        less = changeTimeFormat(less, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date minutesDat = null;
        Date nowDat = null;
        long diff = 0;
        try {
            minutesDat = simpleDateFormat.parse(less);
            nowDat = simpleDateFormat.parse(larger);
            diff = minutesDat.getTime() - nowDat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
}
