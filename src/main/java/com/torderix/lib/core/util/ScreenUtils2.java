/*
 * Reads and sets brightness for one activity window on a 0-255 scale.
 */
package com.torderix.lib.core.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 页面亮度（0-255）
 */
public class ScreenUtils2 {
    public static int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window follows the system, so the system setting is read
        // instead, defaulting to 255; a window value of 0.5 becomes 128.
        if (b >= 0) {
            return Math.round(b * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps first: 300 becomes 255 and so 1.0, while -5 becomes 0.
        lp.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
