// Stands in for mPaaS analytics' com.mpaas.mas.adapter.api.MPLogger: user id, login, launch time and custom
// events, written to android.util.Log.
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MPLogger {
    private static final String TAG = "MPLogger";
    private static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }


    public static void reportUserLogin(String id) {
        Log.i(TAG, "login " + id);
    }

    public static void reportLaunchTime(Context context) {
        Log.i(TAG, "launch " + context.getClass().getName());
    }

    public static void event(String eventId, String bizType, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " biz=" + bizType + " user=" + userId + " " + params);
    }

    /** Events are written at once, so there is nothing held back to upload. */
    public static void uploadAll() {
        Log.d(TAG, "upload all");
    }
}
