package com.melrerex.gzmetrolite.utils;

import android.content.Context;

import java.util.Map;

/**
 * Records the events that the SDK's pages report (to the log; there is no analytics service).
 */
public class EventTracker2 {

    public static void trackEvent(Context context, String event) {
        MLog.i("gzEvent", event);
    }

    public static void trackEventWithParams(Context context, String event, Map<String, String> params) {
        MLog.i("gzEvent", event + " " + params);
    }
}
