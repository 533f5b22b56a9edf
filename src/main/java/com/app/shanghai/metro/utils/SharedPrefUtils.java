/*
 * Reads and writes string properties in the "metro_props" file. It is a lazily created singleton
 * with no state besides the file name, so each call needs a Context to reach the file.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * String properties in one preferences file; a missing key reads as "".
 */
public class SharedPrefUtils {
    private static final String FILE = "metro_props";
    private static SharedPrefUtils instance;

    public static synchronized SharedPrefUtils getSpInstance() {
        if (instance == null) instance = new SharedPrefUtils();
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void putProp(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * All entries go through one editor and are committed by a single apply, so they land
     * together.
     */
    public void putProp(Context context, Map<String, String> map) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (Map.Entry<String, String> e : map.entrySet()) editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }

    public String getProp(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /**
     * Returns a fresh map. Values of any stored type are turned into text with String.valueOf, so
     * an int 5 becomes "5" and a null value becomes "null".
     */
    public HashMap<String, String> getProp(Context context) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> e : sp(context).getAll().entrySet()) map.put(e.getKey(), String.valueOf(e.getValue()));
        return map;
    }
}
