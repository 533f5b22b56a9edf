/*
 * Singleton giving the H5 base address, which is RequestUtil's server URL plus /h5; for example,
 * server S yields S/h5.
 */
package com.torderix.yisdk;

import com.torderix.sdk.core.http.util.RequestUtil;

/**
 * H5 页面的平台地址（后台替身的 /h5）
 */
public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public String getH5Server() {
        return RequestUtil.serverUrl() + "/h5";
    }
}
