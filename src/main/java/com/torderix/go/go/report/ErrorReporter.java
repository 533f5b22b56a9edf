/*
 * Reports errors by writing an e-type event to the per-user debug log.
 */
package com.torderix.go.go.report;

import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.log.ConcurrentLogger;

/**
 * 错误上报（写入日志）
 */
public class ErrorReporter {
    private final RequestInfo requestInfo;

    private ErrorReporter(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public static ErrorReporter forRequest(RequestInfo requestInfo) {
        return new ErrorReporter(requestInfo);
    }

    public void report(String code, String module, String method, String message) {
        // A logger is made for each report, so the user id is read at report time. The logged
        // message is the code, a space, then the message, for example E01 timeout.
        ConcurrentLogger.forUser(requestInfo).logEvent("e", module, method, code + " " + message);
    }
}
