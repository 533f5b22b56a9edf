// Stands in for mPaaS adapter's com.mpaas.mpaasadapter.api.MPLogger: launch-time monitor, written to
// android.util.Log.
package com.mpaas.mpaasadapter.api;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public class MPLogger {
    public static void monitorLauncherTime(Activity activity) {
        Log.i("MPLogger", "launcher visible " + activity.getClass().getName() + " at " + SystemClock.uptimeMillis());
    }
}
