/*
 * Static wrappers that route key-value writes, reads, removals and whole-file clears to
 * PreferenceStorage, each under a file name normalized by file().
 */
package com.torderix.session.storage;

import android.content.Context;

import com.torderix.go.go.storage.PreferenceStorage;

/**
 * SharedPreferences 方式的键值存储
 */
public class PrefsAccess {
    /**
     * A null or empty name falls back to the shared file UNsession. For example, putObject(ctx,
     * "", "k", v) and getString(ctx, null, "k") reach the same entry.
     */
    private static String file(String name) {
        return name == null || name.isEmpty() ? "UNsession" : name;
    }

    public static void putObject(Context context, String name, String key, Object value) {
        PreferenceStorage.put(context, file(name), key, value);
    }

    public static String getString(Context context, String name, String key) {
        return PreferenceStorage.get(context, file(name), key);
    }

    public static void remove(Context context, String name, String key) {
        PreferenceStorage.remove(context, file(name), key);
    }

    public static void clear(Context context, String name) {
        PreferenceStorage.clear(context, file(name));
    }
}
