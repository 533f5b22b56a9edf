/*
 * Two-level cache for access-key infos and scan authorizations keyed by id. Reads check the
 * in-memory map first and fall back to BwtDataHelper, caching a non-null hit; saves update memory
 * and always write through to storage. clear empties memory only, so later reads reload from
 * storage.
 */
package com.torderix.go.go.auth.go;

import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.storage.BwtDataHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话密钥与扫码授权的缓存，落地到 BwtDataHelper
 */
public class AuthInfoStore {
    private static final AuthInfoStore INSTANCE = new AuthInfoStore();
    private final Map<String, AccessKeyInfo> accessKeys = new ConcurrentHashMap<>();
    private final Map<String, QrCodeAuthInfo> qrCodeAuths = new ConcurrentHashMap<>();

    public static AuthInfoStore instance() {
        return INSTANCE;
    }

    public AccessKeyInfo getAccessKeyInfo(String id) {
        // A null id returns null up front, since ConcurrentHashMap rejects null keys.
        if (id == null) {
            return null;
        }
        AccessKeyInfo info = accessKeys.get(id);
        if (info == null) {
            info = BwtDataHelper.getSdkAuth(id);
            if (info != null) {
                accessKeys.put(id, info);
            }
        }
        return info;
    }

    public void saveAccessKeyInfo(String id, AccessKeyInfo info) {
        // Saving null removes the memory entry and still passes null on to storage; id must be
        // non-null or the map throws NullPointerException.
        if (info == null) {
            accessKeys.remove(id);
        } else {
            accessKeys.put(id, info);
        }
        BwtDataHelper.saveSdkAuth(id, info);
    }

    public QrCodeAuthInfo getQrCodeAuth(String id) {
        if (id == null) {
            return null;
        }
        QrCodeAuthInfo info = qrCodeAuths.get(id);
        if (info == null) {
            info = BwtDataHelper.getQrCodeAuth(id);
            if (info != null) {
                qrCodeAuths.put(id, info);
            }
        }
        return info;
    }

    public void saveQrCodeAuth(String id, QrCodeAuthInfo info) {
        if (info == null) {
            qrCodeAuths.remove(id);
        } else {
            qrCodeAuths.put(id, info);
        }
        BwtDataHelper.saveQrCodeAuth(id, info);
    }

    public void clear() {
        accessKeys.clear();
        qrCodeAuths.clear();
    }
}
