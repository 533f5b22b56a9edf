package com.belnovik.subwaycode.sdk.common.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to fastjson objects (JSONObject, JSONArray or a plain value).
 */
public class JsonUtils {
    public static Object parse(String text) {
        return JSON.parse(text);
    }
}
