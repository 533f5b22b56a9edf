/*
 * Holds the SDK's access settings in static fields, which init and the two setters fill and static
 * getters read. init must run first so that the application context and the storage mode are set.
 * getRequestKey builds a distinct key for each call from the clock and a counter.
 */
package com.torderix.sdk.core.storage;

import android.content.Context;

import com.torderix.go.go.AppContext;
import com.torderix.session.storage.PreferenceStore;

/**
 * 接入配置。服务端地址来自系统属性 torderix.server.url，默认指向本机
 */
public class SdkConfig {
    /**
     * Fields start as empty strings rather than null, so a getter called before init returns "".
     */
    private static String appId = "";
    private static String apiKey = "";
    private static String signType = "SM2";
    private static String platformPublicKey = "";
    private static String headerSignPrefix = "";
    private static String headerSignSuffix = "";
    private static String travelUrl = "";
    private static long requestCounter;

    /** 初始化：保存应用 Context 与接入参数，并选定本地存储方式 */
    public static synchronized void init(Context context, String appId, String apiKey, String signType, String platformPublicKey) {
        AppContext.getInstance().setContext(context);
        SdkConfig.appId = appId;
        SdkConfig.apiKey = apiKey;
        // A null sign type keeps the earlier value, which starts as "SM2".
        if (signType != null) {
            SdkConfig.signType = signType;
        }
        SdkConfig.platformPublicKey = platformPublicKey;
        PreferenceStore.detectStorageMode();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static String getAppId() { return appId; }
    public static String getApiKey() { return apiKey; }
    public static String getSignType() { return signType; }
    public static String getPlatformPublicKey() { return platformPublicKey; }
    public static String getHeaderSignPrefix() { return headerSignPrefix; }
    public static String getHeaderSignSuffix() { return headerSignSuffix; }
    public static String getTravelUrl() { return travelUrl; }

    public static void setHeaderSign(String prefix, String suffix) {
        headerSignPrefix = prefix;
        headerSignSuffix = suffix;
    }

    public static void setTravelUrl(String url) {
        travelUrl = url;
    }

    public static String getServerUrl() {
        return com.torderix.sdk.core.http.util.RequestUtil.serverUrl();
    }

    /** 每次请求一个递增的键 */
    public static synchronized String getRequestKey() {
        // Synchronized so two threads never get the same counter. The counter starts at 0 and is
        // never reset, so at clock 1000 the first two keys are "1000-1" and "1000-2".
        return System.currentTimeMillis() + "-" + (++requestCounter);
    }
}
