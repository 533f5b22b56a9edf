package com.torderix.go.go.sign;

/**
 * Debug log of the sign module; goes to the SDK's own debug log.
 */
public class k {
    public static void a(String msg) {
        SdkSignHelper.logDebug(msg);
    }
}
