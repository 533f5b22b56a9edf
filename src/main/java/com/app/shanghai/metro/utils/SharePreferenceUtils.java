/*
 * Stores app-wide preferences in two files of the current application. Plain values, and
 * Gson-serialized objects and lists, go in the main file. The "Secret" pair writes to and reads
 * from only the second file. Writes use apply, so they are asynchronous. remove clears a key from
 * both files.
 */
package com.app.shanghai.metro.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide preferences: plain values, and objects or lists stored as JSON. The "Secret" pair keeps
 * its JSON Base64-encoded in a separate file.
 */
public class SharePreferenceUtils {
    private static final String FILE = "metro_preferences";
    private static final String SECRET_FILE = "metro_preferences_secret";
    /**
     * One Gson instance is shared by every read and write.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(String file) {
        return ActivityThread.currentApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(FILE);
    }

    public static void putString(String key, String value) { sp().edit().putString(key, value).apply(); }

    /**
     * A missing key reads as "", and a missing int reads as 0.
     */
    public static String getString(String key) { return sp().getString(key, ""); }

    public static void putInt(String key, int value) { sp().edit().putInt(key, value).apply(); }

    public static int getInt(String key) { return sp().getInt(key, 0); }

    public static void putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }

    public static boolean getBoolean(String key, boolean defValue) { return sp().getBoolean(key, defValue); }

    /**
     * Clears the key from both files, so it disappears whether it was saved plainly or through
     * saveSharePerfenceSecret.
     */
    public static void remove(String key) { sp().edit().remove(key).apply(); sp(SECRET_FILE).edit().remove(key).apply(); }

    public static void saveSharePerfence(String key, Object value) {
        sp().edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * Returns null when the key is absent. Malformed JSON makes Gson throw.
     */
    public static <T> T getSharePerfence(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public static <T> T getObject(String key, Class<T> cls) {
        return getSharePerfence(key, cls);
    }

    /**
     * Each array element is converted to cls on its own. Because of type erasure, Class<T> cannot
     * describe a List<T>. Returns an empty list when the key is missing or the stored JSON is not
     * an array, for example a single object.
     */
    public static <T> List<T> getList(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp().getString(key, null);
        if (json == null) return list;
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonArray()) return list;
        JsonArray array = root.getAsJsonArray();
        for (JsonElement e : array) list.add(GSON.fromJson(e, cls));
        return list;
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, and the same flag is used to decode it. Values
     * written here are visible only to getSharePerfenceSecret, not to getSharePerfence.
     */
    public static void saveSharePerfenceSecret(String key, Object value) {
        String json = GSON.toJson(value);
        sp(SECRET_FILE).edit().putString(key,
                Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).apply();
    }

    public static <T> T getSharePerfenceSecret(String key, Class<T> cls) {
        String stored = sp(SECRET_FILE).getString(key, null);
        if (stored == null) return null;
        return GSON.fromJson(new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8), cls);
    }
}
