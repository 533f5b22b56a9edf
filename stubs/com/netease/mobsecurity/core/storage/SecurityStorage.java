// Stand-in for the NetEase mobile security SDK's secure storage (com.netease.mobsecurity), not served
// by Maven Central: keeps byte values under string keys in the app's private preferences (Base64).
// Result codes as SecurityStore reads them: 0 done, 1 not found, 3 bad argument.
package com.netease.mobsecurity.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class SecurityStorage {
    public static final int OK = 0;
    public static final int NOT_FOUND = 1;
    public static final int BAD_ARGUMENT = 3;

    private final SharedPreferences prefs;

    public SecurityStorage(Context context) {
        prefs = context.getSharedPreferences("mobsecurity_storage", Context.MODE_PRIVATE);
    }

    public byte[] get(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public int put(String key, byte[] value) {
        if (key == null || value == null) {
            return BAD_ARGUMENT;
        }
        prefs.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return OK;
    }

    public int remove(String key) {
        if (key == null) {
            return BAD_ARGUMENT;
        }
        if (!prefs.contains(key)) {
            return NOT_FOUND;
        }
        prefs.edit().remove(key).apply();
        return OK;
    }
}
