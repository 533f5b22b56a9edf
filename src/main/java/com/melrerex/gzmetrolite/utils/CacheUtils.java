/*
 * Thin wrapper over one private SharedPreferences file. Each with call makes a new wrapper over
 * the same file, and every write commits synchronously before returning.
 */
package com.melrerex.gzmetrolite.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value cache (its own preferences file).
 */
public class CacheUtils {
    private final SharedPreferences prefs;

    private CacheUtils(Context context) {
        prefs = context.getSharedPreferences("gzmetrolite_cache", Context.MODE_PRIVATE);
    }

    public static CacheUtils with(Context context) {
        return new CacheUtils(context);
    }

    public String get(String key) {
        // A missing key reads as null.
        return prefs.getString(key, null);
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value.
        return prefs.getInt(key, -1);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    public void clear() {
        // Removes every key in this file, not just the rider's. clearUserInfo removes only four.
        prefs.edit().clear().commit();
    }

    /** forgets the signed-in rider: ids, token and the cached code */
    public void clearUserInfo() {
        // All four removals go into one commit, so they are stored together.
        prefs.edit().remove("CACHE_GZ_USERID").remove("CACHE_PARTNER_USERID").remove("CACHE_GZ_TOKEN")
                .remove("key_user_qrcode_data").commit();
    }
}
