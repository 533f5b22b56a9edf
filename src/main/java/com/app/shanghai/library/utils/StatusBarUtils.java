/*
 * Colours the activity window's status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first
 * because setStatusBarColor has no effect without it.
 */
package com.app.shanghai.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /** Colours the status bar with a colour resource. */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorResId));
    }

    /** White status bar with dark icons. */
    public static void StatusBarLightModeWhite(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFFFFFFFF);
        View decor = window.getDecorView();
        // ORs in the light-status-bar flag so icons turn dark against white, while keeping any UI
        // flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
