/*
 * Returns the device's Android release version string.
 */
package com.torderix.go.go.storage;

import android.os.Build;

public class SystemInfo {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
