/*
 * Static wrappers over FileStorage that prefix every key with UNsession_, so key "token" is stored
 * as UNsession_token. readString and removeValue must be given the same unprefixed key that
 * writeValue received.
 */
package com.torderix.session.storage;

import android.content.Context;

import com.torderix.go.go.storage.FileStorage;

/**
 * 文件方式的键值存储；writeValue 返回 0 表示写好了
 */
public class SharedPrefsHelper {
    private static final String PREFIX = "UNsession_";

    public static int writeValue(Context context, String key, String value) {
        return FileStorage.save(context, PREFIX + key, value);
    }

    public static String readString(Context context, String key) {
        return FileStorage.read(context, PREFIX + key);
    }

    public static void removeValue(Context context, String key) {
        FileStorage.remove(context, PREFIX + key);
    }
}
