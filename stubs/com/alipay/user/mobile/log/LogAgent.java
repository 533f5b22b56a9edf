// Stands in for Alipay account SDK's com.alipay.user.mobile.log.LogAgent: page-open, click and event records,
// written to android.util.Log.
package com.alipay.user.mobile.log;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class LogAgent {
    private static final String TAG = "LogAgent";

    private static void write(String kind, Object... fields) {
        Log.i(TAG, kind + " " + Arrays.toString(fields));
    }

    public static void logBehavorClick(String pv, String spm, String param1, String phone, String apdid) {
        write("click", pv, spm, param1, phone, apdid);
    }

    public static void logBehavorClickParams(String pv, String spm, String param1, String phone, String apdid,
            String arg2, String arg3, String arg4) {
        write("click", pv, spm, param1, phone, apdid, arg2, arg3, arg4);
    }

    public static void logBehavorOpen(String pv, String spm, String param1, String phone, String apdid) {
        write("open", pv, spm, param1, phone, apdid);
    }

    public static void logBehavorOpen(String pv, String spm, String param1, String phone, String apdid,
            String arg2, String arg3, String arg4) {
        write("open", pv, spm, param1, phone, apdid, arg2, arg3, arg4);
    }

    public static void logBehaviorEvent(String pv, String eventId, String label, String arg1, String arg2,
            String arg3) {
        write("event", pv, eventId, label, arg1, arg2, arg3);
    }

    public static void logViaRpc(String pv, String eventId, String value1, String utdid, String value2,
            Map<String, String> extras, String action) {
        write("rpc", pv, eventId, value1, utdid, value2, extras, action);
    }
}
