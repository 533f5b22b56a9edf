/*
 * Rounds dp to pixels: at density 2.75, 10dp gives 27.5 + 0.5, which truncates to 28.
 */
package net.calsatix.zenvono.pixnet.utils;

import android.content.res.Resources;

public class SJCommonUtil {
    /** dp to whole pixels, rounded */
    public static int dip2px(Resources resources, float dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
