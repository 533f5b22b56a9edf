/*
 * Null and emptiness checks over strings, collections, maps and some SDK types. Most string checks
 * share isEmpty(String), where null and length zero both count as empty. allNotEmpty and its
 * aliases need a non-empty array in which every element is non-empty. The check and test overloads
 * are chosen at compile time by argument type, so a bare null argument needs a cast.
 */
package com.torderix.go.go.sign;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.QrCodeResponse;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;

import java.util.Collection;
import java.util.Map;

/**
 * 参数检查。check 按参数类型：证书/响应为空时为真，请求不为空时为真，字符串有内容时为真。
 */
public class CheckUtils {
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isEmpty(Object o) {
        // Strings and other CharSequences are empty at length zero; any other object is empty only
        // when null, so an empty list does not count as empty here.
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        return o == null;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** 全部非空才为真；数组为空时为假 */
    public static boolean isNotEmpty(String[] values) {
        return allNotEmpty(values);
    }

    public static boolean allNotEmpty(String... values) {
        // A null array, or a call with no arguments, gives false.
        if (values == null || values.length == 0) {
            return false;
        }
        for (String v : values) {
            if (isEmpty(v)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllNotEmpty(String[] values) {
        return allNotEmpty(values);
    }

    public static boolean hasItems(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    /**
     * Both the map and the body must have content for a true result.
     */
    public static boolean hasContent(Map<?, ?> map, byte[] body) {
        return map != null && !map.isEmpty() && body != null && body.length > 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    /**
     * A null part is appended as the text null; for example, concat("a", null) gives anull.
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * True when the certificate is null, the opposite sense of check(RequestInfo).
     */
    public static boolean check(CertInfo certInfo) {
        return certInfo == null;
    }

    public static boolean check(QrCodeResponse response) {
        return response == null;
    }

    public static boolean check(RequestInfo requestInfo) {
        return requestInfo != null;
    }

    public static boolean check(String s) {
        return !isEmpty(s);
    }

    public static boolean test(ResultBean2 bean) {
        return bean != null;
    }

    /**
     * Null-aware equality: two nulls count as equal, and a null never equals a non-null.
     */
    public static boolean test(String a, String b) {
        return isEqual(a, b);
    }
}
