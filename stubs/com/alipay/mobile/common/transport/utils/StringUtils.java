// Stands in for mPaaS transport's com.alipay.mobile.common.transport.utils.StringUtils: null-safe string helpers.
package com.alipay.mobile.common.transport.utils;

public class StringUtils {
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
