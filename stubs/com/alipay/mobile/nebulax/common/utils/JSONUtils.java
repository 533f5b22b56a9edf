// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.common.utils.JSONUtils: lenient JSON array parsing.
package com.alipay.mobile.nebulax.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class JSONUtils {
    /** The parsed array, or null for empty or malformed text. */
    public static JSONArray parseArray(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
