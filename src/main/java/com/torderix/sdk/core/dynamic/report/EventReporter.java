/*
 * Only logs: report("load", "WARN", "core", "x") writes "[WARN] load core: x" through Logger2.i.
 */
package com.torderix.sdk.core.dynamic.report;

import com.torderix.sdk.core.util.Logger2;

public class EventReporter {
    public static void report(String event, String level, String moduleId, String message) {
        Logger2.i("[" + level + "] " + event + " " + moduleId + ": " + message);
    }
}
