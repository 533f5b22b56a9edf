// Stands in for Alipay inside's com.alipay.android.phone.inside.log.api.LoggerFactory: f() the trace logger,
// d() the behaviour logger; both write to android.util.Log.
package com.alipay.android.phone.inside.log.api;

import android.util.Log;

import com.alipay.android.phone.inside.log.api.behavior.Behavior;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.log.api.trace.TraceLogger;

public class LoggerFactory {
    private static final TraceLogger TRACE = new TraceLogger() {
        @Override
        public void b(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void c(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    };
    private static final BehaviorLogger BEHAVIOR = new BehaviorLogger();

    public static TraceLogger f() {
        return TRACE;
    }

    public static BehaviorLogger d() {
        return BEHAVIOR;
    }

    public static class BehaviorLogger {
        public Behavior a(String tag, BehaviorType type, String eventId) {
            return new Behavior(tag, type, eventId);
        }
    }
}
