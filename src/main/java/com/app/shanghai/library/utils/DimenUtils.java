/*
 * Converts between dp and pixels by the display density, adding 0.5 before truncating to round; at
 * density 2.0, 10 dp gives 20 px.
 */
package com.app.shanghai.library.utils;

import android.content.Context;

public class DimenUtils {
    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in reverse: at density 3.0, 100 px gives (int)(33.33 + 0.5) = 33 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
