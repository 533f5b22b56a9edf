// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// remembers whether the SDK was set up; the SDK's servers are not reached from this build.
package com.ucitychina.iafc.intercon;

import android.content.Context;

public class Comm {
    private static volatile boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static void unInitSDK(Context context) {
        initialized = false;
    }

    public static boolean isInit() {
        return initialized;
    }
}
