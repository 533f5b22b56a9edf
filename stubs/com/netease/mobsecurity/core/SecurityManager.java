// Stand-in for the NetEase mobile security SDK's entry point (com.netease.mobsecurity), not served by
// Maven Central: one instance a process, handing out the secure storage.
package com.netease.mobsecurity.core;

import android.content.Context;

import com.netease.mobsecurity.core.storage.SecurityStorage;

public class SecurityManager {
    private static SecurityManager instance;
    private final SecurityStorage storage;

    private SecurityManager(Context context) {
        storage = new SecurityStorage(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized SecurityManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SecurityManager(context);
        }
        return instance;
    }

    public SecurityStorage getStorage() {
        return storage;
    }
}
