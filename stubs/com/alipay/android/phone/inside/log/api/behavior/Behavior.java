// Stands in for Alipay inside's behaviour record (com.alipay.android.phone.inside.log.api.behavior): each
// parameter added (a, b, d for param1, param2, param4) is written to android.util.Log with the event id.
package com.alipay.android.phone.inside.log.api.behavior;

import android.util.Log;

public class Behavior {
    private final String tag;
    private final String eventId;

    public Behavior(String tag, BehaviorType type, String eventId) {
        this.tag = tag;
        this.eventId = eventId;
        Log.i(tag, type + " " + eventId);
    }

    private Behavior param(int index, String value) {
        Log.i(tag, eventId + " param" + index + "=" + value);
        return this;
    }

    public Behavior a(String value) {
        return param(1, value);
    }

    public Behavior b(String value) {
        return param(2, value);
    }

    public Behavior d(String value) {
        return param(4, value);
    }
}
