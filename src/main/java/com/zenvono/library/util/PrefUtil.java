/*
 * Saves and reads long values in one private preferences file that every caller shares through the
 * fixed file name.
 */
package com.zenvono.library.util;

import android.content.Context;

/**
 * The SDK's own preferences file.
 */
public class PrefUtil {
    private static final String NAME = "zenvono_qrcode";

    public static void saveLong(Context context, String key, long value) {
        // apply() writes to disk in the background, and the new value is readable at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }
}
