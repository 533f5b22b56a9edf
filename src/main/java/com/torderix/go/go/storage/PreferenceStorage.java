/*
 * Thin helpers over a private SharedPreferences file chosen by name, storing every value as a
 * string.
 */
package com.torderix.go.go.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储
 */
public class PreferenceStorage {
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String name, String key, Object value) {
        // Any object is stored as its String.valueOf text, so 5 becomes "5"; a null value removes
        // the key, as putString with null does. apply updates memory at once and writes to disk in
        // the background.
        prefs(context, name).edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static String get(Context context, String name, String key) {
        return prefs(context, name).getString(key, null);
    }

    public static void remove(Context context, String name, String key) {
        prefs(context, name).edit().remove(key).apply();
    }

    public static void clear(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
