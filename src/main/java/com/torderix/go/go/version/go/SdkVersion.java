/*
 * Exposes the SDK version string as a constant and through get.
 */
package com.torderix.go.go.version.go;

public class SdkVersion {
    public static final String VERSION = "1.0.1";

    public static String get() {
        return VERSION;
    }
}
