/*
 * Process-wide singleton holding the host's AppAuthHandler; getAppAuthHandler returns null until
 * setAppAuthHandler is called, and a later set replaces the earlier handler.
 */
package com.torderix.sdk.core;

import com.torderix.sdk.core.callback.AppAuthHandler;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private AppAuthHandler appAuthHandler;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public AppAuthHandler getAppAuthHandler() {
        return appAuthHandler;
    }

    public void setAppAuthHandler(AppAuthHandler appAuthHandler) {
        this.appAuthHandler = appAuthHandler;
    }
}
