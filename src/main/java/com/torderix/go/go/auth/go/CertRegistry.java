/*
 * Singleton lookup that forwards to AuthInfoStore, using the accessKey itself as the store id.
 */
package com.torderix.go.go.auth.go;

import com.torderix.go.go.auth.AccessKeyInfo;

/**
 * 按 accessKey 查接入密钥
 */
public class CertRegistry {
    private static final CertRegistry INSTANCE = new CertRegistry();

    public static CertRegistry getInstance() {
        return INSTANCE;
    }

    public AccessKeyInfo getAccessKeyInfo(String accessKey) {
        return AuthInfoStore.instance().getAccessKeyInfo(accessKey);
    }
}
