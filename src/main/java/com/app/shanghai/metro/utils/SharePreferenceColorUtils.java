/*
 * Stores ride-code colour strings in their own "metro_colors" preferences file.
 */
package com.app.shanghai.metro.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Colours of the ride code, kept apart from the other preferences.
 */
public class SharePreferenceColorUtils {
    private static SharedPreferences sp() {
        return ActivityThread.currentApplication().getSharedPreferences("metro_colors", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) { sp().edit().putString(key, value).apply(); }

    /**
     * A missing key reads as "", never null.
     */
    public static String getString(String key) { return sp().getString(key, ""); }

    /**
     * Affects only this file. SharePreferenceUtils.remove does not touch it, and this does not
     * touch SharePreferenceUtils' files.
     */
    public static void remove(String key) { sp().edit().remove(key).apply(); }
}
