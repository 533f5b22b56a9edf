/*
 * Forwards a debug message to SignLog.log unchanged.
 */
package com.torderix.go.go.sign;

import com.torderix.go.go.util.SignLog;

public class InternalLog {
    public static void debug(String msg) {
        SignLog.log(msg);
    }
}
