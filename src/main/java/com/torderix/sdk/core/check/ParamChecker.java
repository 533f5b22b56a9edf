/*
 * Input checks: blank detection and a test for a JSON object or array.
 */
package com.torderix.sdk.core.check;

public class ParamChecker {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** 文本是 JSON 对象或数组 */
    public static boolean isJson(String s) {
        if (isEmpty(s)) {
            return false;
        }
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(s);
            // Only objects and arrays pass; a valid primitive such as 42 returns false, and so
            // does any parse failure.
            return e.isJsonObject() || e.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
