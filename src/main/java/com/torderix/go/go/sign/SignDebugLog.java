package com.torderix.go.go.sign;

/**
 * Debug log of the sign module; goes to the SDK's own debug log.
 */
public class SignDebugLog {
    public static void log(String msg) {
        SdkSignHelper.logDebug(msg);
    }
}
