package com.alipay.pushsdk.content;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.data.MPPushMsg;

/**
 * Reports what happened to a push message (arrived, opened) to the behaviour log.
 */
public class AliPushRcvServiceReporter {

    public static void reportPushArrived(MPPushMsg msg) {
        report("push_arrived", msg);
    }

    public static void reportPushOpen(MPPushMsg msg) {
        report("push_open", msg);
    }

    private static void report(String event, MPPushMsg msg) {
        LoggerFactory.getTraceLogger().info("AliPushRcvServiceReporter", event + " " + msg.getId());
    }
}
