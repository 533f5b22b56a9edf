/*
 * Forwards a message to SignLog, which prints it only in debug mode.
 */
package com.torderix.go.go.sign;

import com.torderix.go.go.util.SignLog;

public class SdkLogger {
    public static void log(String msg) {
        SignLog.log(msg);
    }
}
