/*
 * Binds one RequestInfo to trace logging, so each log call passes level, module, method and
 * message to the ConcurrentLogger obtained for that request.
 */
package com.torderix.go.go.trace;

import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.log.ConcurrentLogger;

/**
 * 埋点日志
 */
public class TraceLogger {
    private final RequestInfo requestInfo;

    private TraceLogger(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public static TraceLogger forRequest(RequestInfo requestInfo) {
        return new TraceLogger(requestInfo);
    }

    public void log(String level, String module, String method, String message) {
        ConcurrentLogger.forUser(requestInfo).logEvent(level, module, method, message);
    }
}
