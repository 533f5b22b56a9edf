/*
 * Holds the JSON key names used in requests to the core script and in its replies, and copies a
 * reply object into a string map.
 */
package com.torderix.core.bridge;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * 核心脚本请求/应答的键
 */
public class RequestKeys {
    public static final String REQUEST_ID = "requestId";
    public static final String ACTION = "action";
    public static final String IS_SUCCESS = "isSuccess";
    public static final String DATA = "data";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MSG = "errorMsg";
    public static final String FIRST_PARAM = "param1";
    public static final String SECOND_PARAM = "param2";
    public static final String THIRD_PARAM = "param3";
    public static final String FOURTH_PARAM = "param4";
    public static final String FIFTH_PARAM = "param5";
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";

    /** 应答 JSON 的每个键按文本放进 map */
    public static void fillMap(Map<String, String> map, JSONObject data) {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            Object v = data.opt(k);
            // Each value becomes its String.valueOf text, so a nested object is stored as its JSON
            // text and a number as text such as "12". A missing value and JSONObject.NULL both
            // store null, and an existing entry under the same key is overwritten.
            map.put(k, v == null || v == JSONObject.NULL ? null : String.valueOf(v));
        }
    }
}
