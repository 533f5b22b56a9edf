package com.app.shanghai.library.guide;

import android.content.Context;

public class DimenUtil {
    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
