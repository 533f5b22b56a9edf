// Stands in for mPaaS AntUI's com.alipay.mobile.antui.theme.AUAbsTheme: a theme's colours by key, with the
// caller's fallback for keys the theme does not set.
package com.alipay.mobile.antui.theme;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class AUAbsTheme {
    protected final Map<String, Integer> colors = new HashMap<>();

    public int getColor(Context context, String key, Integer defaultColor) {
        Integer color = colors.get(key);
        return color != null ? color : defaultColor;
    }
}
