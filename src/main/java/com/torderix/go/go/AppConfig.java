/*
 * Process-wide singleton holding a debug flag and exposing the server URL, which it reads from
 * RequestUtil on each call rather than caching.
 */
package com.torderix.go.go;

/**
 * SDK 配置：调试开关与服务端地址。地址来自系统属性 torderix.server.url，默认指向本机。
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private boolean debug;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getServerUrl() {
        return com.torderix.sdk.core.http.util.RequestUtil.serverUrl();
    }
}
