package com.torderix.sdk.core.util;

/**
 * 逗号分隔列表里是否有某项
 */
public class TextUtils2 {
    public static boolean containsItem(String item, String list) {
        if (item == null || list == null) {
            return false;
        }
        // Both sides are trimmed, so containsItem(" b", "a, b,c") is true. A null item or list
        // gives false.
        for (String s : list.split(",")) {
            if (s.trim().equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
