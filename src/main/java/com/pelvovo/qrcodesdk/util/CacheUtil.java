/*
 * Static helpers over the cache held in QRCode.mCache. Strings pass straight through.
 * mGetJSONArray parses the stored text and drops an entry that does not parse, so later reads of
 * that key return null at once. Each helper uses QRCode.mCache as it is at the moment of the call.
 */
package com.pelvovo.qrcodesdk.util;

import com.pelvovo.qrcodesdk.QRCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes QRCode's shared cache. An entry that no longer parses as JSON is removed.
 */
public class CacheUtil {

    public static String mGetString(String key) {
        return QRCode.mCache.getAsString(key);
    }

    public static JSONArray mGetJSONArray(String key) {
        String text = QRCode.mCache.getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            QRCode.mCache.remove(key);
            return null;
        }
    }

    public static void mPut(String key, String value) {
        QRCode.mCache.put(key, value);
    }

    public static void mPut(String key, JSONArray value) {
        QRCode.mCache.put(key, value);
    }

    public static void mPut(String key, JSONObject value) {
        QRCode.mCache.put(key, value);
    }
}
