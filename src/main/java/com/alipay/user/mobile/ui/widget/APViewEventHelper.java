package com.alipay.user.mobile.ui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps click listeners so that a second click within 500 ms of the last handled one is dropped.
 */
public class APViewEventHelper {
    static final long MIN_CLICK_INTERVAL_MS = 500;

    public static View.OnClickListener wrapClickListener(final View.OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            private long lastClick = -MIN_CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - lastClick < MIN_CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        };
    }
}
