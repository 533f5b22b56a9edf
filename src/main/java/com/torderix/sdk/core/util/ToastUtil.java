/*
 * Always writes the message to the debug log, and shows it as a short toast when an application
 * context exists.
 */
package com.torderix.sdk.core.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.torderix.go.go.AppContext;

public class ToastUtil {
    public static void log(String msg) {
        Log.d("torderix", String.valueOf(msg));
    }

    public static void show(String msg) {
        log(msg);
        if (AppContext.get() != null) {
            // Posting to the main looper lets show be called from any thread. The context is read
            // again when the toast actually runs.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
