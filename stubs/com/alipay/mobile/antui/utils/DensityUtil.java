// Stands in for mPaaS AntUI's com.alipay.mobile.antui.utils.DensityUtil: dp to pixels.
package com.alipay.mobile.antui.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
