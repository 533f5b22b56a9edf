package com.app.shanghai.metro.utils;

import android.app.ActivityThread;
import android.content.Context;

import com.app.shanghai.metro.R;

/**
 * Resources of a metro line, by line number ("1", "01", ... "18", "41" for the Pujiang line):
 * its colours, icons and name. Unknown lines get grey ones.
 */
public class ResourceUtils {
    private static final int PUJIANG = 41;
    private static final int[] KNOWN = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, PUJIANG};

    /** The line as a number, or -1. */
    static int lineNumber(String lineNo) {
        if (lineNo == null) return -1;
        try {
            int n = Integer.parseInt(lineNo.trim());
            for (int k : KNOWN) if (k == n) return n;
        } catch (NumberFormatException ignored) {
            // not a line number
        }
        return -1;
    }

    private static int res(String type, String prefix, String lineNo) {
        Context context = ActivityThread.currentApplication();
        int n = lineNumber(lineNo);
        String name = prefix + (n < 0 ? "default" : String.valueOf(n));
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLineColor(String lineNo) {
        return res("color", "lib_line_", lineNo);
    }

    public static int getLineLightColor(String lineNo) {
        return res("color", "lib_line_light_", lineNo);
    }

    public static int getLineArriveColor(String lineNo) {
        return getLineColor(lineNo);
    }

    public static int getTrainLineRemindColor(String lineNo) {
        return getLineColor(lineNo);
    }

    public static int getLineImage(String lineNo) {
        return res("drawable", "lib_line_icon_", lineNo);
    }

    public static int getLineNumIcon(String lineNo) {
        return getLineImage(lineNo);
    }

    public static int getLineNumIconFill(String lineNo) {
        return getLineImage(lineNo);
    }

    public static int getTrainLineImage(String lineNo) {
        return getLineImage(lineNo);
    }

    public static int getTrainLineImageArrive(String lineNo) {
        return getLineImage(lineNo);
    }

    /** Type 2: the highlighted dot in the line's colour; type 1: the plain grey dot. */
    public static int getTrainLineRemindImage(String lineNo, int type) {
        return type == 2 ? getLineImage(lineNo) : R.drawable.lib_line_dot;
    }

    /** How full a carriage is: 0 (seats free) to 3 (crowded). */
    public static int getFullLoad(int level) {
        switch (level) {
            case 1: return R.drawable.lib_load_1;
            case 2: return R.drawable.lib_load_2;
            case 3: return R.drawable.lib_load_3;
            default: return R.drawable.lib_load_0;
        }
    }

    public static int getFullLoadReserve(int level) {
        switch (level) {
            case 1: return R.drawable.lib_load_reserve_1;
            case 2: return R.drawable.lib_load_reserve_2;
            case 3: return R.drawable.lib_load_reserve_3;
            default: return R.drawable.lib_load_reserve_0;
        }
    }

    /** The icon for a weather text such as "晴", "多云", "小雨" or "雪". */
    public static int getWeatherIcon(String weather) {
        if (weather == null) return R.drawable.lib_weather_default;
        if (weather.contains("雪")) return R.drawable.lib_weather_snow;
        if (weather.contains("雨")) return R.drawable.lib_weather_rain;
        if (weather.contains("云") || weather.contains("阴")) return R.drawable.lib_weather_cloudy;
        if (weather.contains("晴")) return R.drawable.lib_weather_sunny;
        return R.drawable.lib_weather_default;
    }

    /** "Line 1", "Pujiang Line"; an unknown number is shown as given. */
    public static String getLineName(String lineNo) {
        Context context = ActivityThread.currentApplication();
        int n = lineNumber(lineNo);
        if (n == PUJIANG) return context.getString(R.string.lib_line_pujiang);
        return context.getString(R.string.lib_line_name, n < 0 ? String.valueOf(lineNo) : String.valueOf(n));
    }

    /** The short badge text: "05" -> "5", Pujiang -> "P". */
    public static String getLineNo(String lineNo) {
        int n = lineNumber(lineNo);
        if (n == PUJIANG) return "P";
        return n < 0 ? String.valueOf(lineNo) : String.valueOf(n);
    }

    public static String getLineIntTrain(String lineNo) {
        return getLineNo(lineNo);
    }
}
