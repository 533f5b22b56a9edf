/*
 * Clears three caches in turn: certificates, stored access ids, then BwtSYXSdk's cache; an
 * exception from one skips those after it.
 */
package com.torderix.lib.core;

import com.torderix.cert.auth.CertCache;
import com.torderix.yisdk.BwtSYXSdk;

/**
 * H5 页面要求清除 SDK 缓存：会话与证书、接入号、乘车码令牌
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        CertCache.getInstance().clearAll();
        AccessIdManager.getInstance().clear();
        BwtSYXSdk.getInstance().clearCache();
    }
}
