package com.torderix.sdk.core.check;

public class ParamChecker {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
