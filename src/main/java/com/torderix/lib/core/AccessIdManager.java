/*
 * Keeps access ids in a private preferences file keyed by tag or user, and when none is stored
 * runs a caller-supplied request.
 */
package com.torderix.lib.core;

import android.content.Context;

import com.torderix.go.go.AppContext;

/**
 * 页面的接入号：按 tag（或用户）保存；没有时交给宿主去取
 */
public class AccessIdManager {
    private static final AccessIdManager INSTANCE = new AccessIdManager();
    private static final String PREFS = "torderix_access_id";

    public static AccessIdManager getInstance() {
        return INSTANCE;
    }

    public String find(String key) {
        Context c = AppContext.get();
        // No context or a null key gives null; a stored "" counts as present.
        return c == null || key == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public void save(String key, String accessId) {
        Context c = AppContext.get();
        if (c != null && key != null) {
            // A null accessId removes the key.
            c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, accessId).apply();
        }
    }

    /** 已有接入号时返回它；没有时执行 request（让宿主去取）并返回空串 */
    public String getAccessId(String key, Runnable request) {
        String id = find(key);
        if (id != null) {
            return id;
        }
        // Runs synchronously, but the store is not read again, so this call returns "" even if
        // request saves an id; the id comes back on a later call.
        request.run();
        return "";
    }

    public void clear() {
        Context c = AppContext.get();
        if (c != null) {
            c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
