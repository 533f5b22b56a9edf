/*
 * Converts dp and sp sizes to pixels using the context's display density, and turns small integers
 * into padded strings for a countdown display.
 */
package com.app.shanghai.library.countdownview;

import app.metro.tracking.util.LogStrings;

import android.content.Context;

/**
 * 功能：工具类
 */
public final class Utils {

    /**
     * Non-positive sizes give 0. Otherwise adding 0.5 before the int cast rounds to the nearest
     * pixel: 10dp at density 2.75 is 27.5 + 0.5 = 28px.
     */
    public static int dp2px(Context context, float dpValue) {
        if (dpValue <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, and returns the unrounded float.
     */
    public static float sp2px(Context context, float dpValue) {
        if (dpValue <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (dpValue * scale);
    }

    public static String formatNum(int num) {
        return num < 10 ? LogStrings.concatStringInt("0", num) : String.valueOf(num);
    }

    public static String formatMillisecond(int millisecond) {
        // Values above 99 lose their last digit, so 456 gives "45". Values from 10 to 99 pass
        // through as they are.
        if (millisecond > 99) {
            return String.valueOf(millisecond / 10);
        } else {
            if (millisecond <= 9) {
                return LogStrings.concatStringInt("0", millisecond);
            } else {
                return String.valueOf(millisecond);
            }
        }
    }
}
