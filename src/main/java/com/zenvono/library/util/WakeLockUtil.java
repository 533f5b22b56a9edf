package com.zenvono.library.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while the ride code is shown, so the gate can read it.
 */
public class WakeLockUtil {

    public static void setWakeLock(final Activity activity, final boolean on) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (on) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }
}
