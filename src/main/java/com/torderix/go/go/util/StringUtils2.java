/*
 * Treats null and "" as empty; a blank string such as " " is not empty.
 */
package com.torderix.go.go.util;

public class StringUtils2 {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
