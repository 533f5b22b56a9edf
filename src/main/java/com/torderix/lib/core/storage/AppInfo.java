/*
 * Holds appId and publicKey in static fields, both "" until set replaces them together; a null
 * argument is stored as null.
 */
package com.torderix.lib.core.storage;

/**
 * 接入方的 appId 与平台公钥（初始化乘车码 SDK 时写入）
 */
public class AppInfo {
    private static String appId = "";
    private static String publicKey = "";

    public static void set(String appId, String publicKey) {
        AppInfo.appId = appId;
        AppInfo.publicKey = publicKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getPublicKey() {
        return publicKey;
    }
}
