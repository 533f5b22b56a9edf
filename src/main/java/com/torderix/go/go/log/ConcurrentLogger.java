/*
 * Debug logger that writes each line as type[user] message under one fixed log tag, so lines from
 * different users can be told apart.
 */
package com.torderix.go.go.log;

import android.util.Log;

import com.torderix.go.go.auth.RequestInfo;

/**
 * 按用户区分的日志
 */
public class ConcurrentLogger {
    private final String user;

    private ConcurrentLogger(String user) {
        this.user = user;
    }

    public static ConcurrentLogger forUser(RequestInfo requestInfo) {
        // A null request logs as -, while a request whose user id is null prints the word null.
        return new ConcurrentLogger(requestInfo == null ? "-" : requestInfo.getUserId());
    }

    public void log(String type, String message) {
        Log.d("torderix", type + "[" + user + "] " + message);
    }

    /**
     * Example: logEvent("e", "Auth", "save", "E1 x") for user u1 logs e[u1] Auth.save: E1 x.
     */
    public void logEvent(String type, String module, String method, String message) {
        log(type, module + "." + method + ": " + message);
    }
}
