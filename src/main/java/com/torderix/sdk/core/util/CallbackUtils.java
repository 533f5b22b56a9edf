/*
 * Static checks for null, empty and blank values, plus small helpers that join strings, read an
 * asset file and test whether an Activity is still alive. Many methods are aliases of one another.
 * Blank means null or whitespace only; empty means null or zero length.
 */
package com.torderix.sdk.core.util;

import java.io.File;
import java.util.Collection;
import java.util.Date;

/**
 * 判空与拼接。各重载语义按参数类型：
 * isValid(Collection) 为非空集合；isValid(String) 为有文本；
 * isValid(String[]) 为全部有文本；isNull、isInvalid 为 null 检查。
 */
public class CallbackUtils {
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNullCallback(Object o) {
        return o == null;
    }

    public static boolean isPresent(Object o) {
        return o != null;
    }

    /**
     * The comparison ignores case, so ("Abc","aBC") gives true. A null first argument gives false
     * even when the second is null too.
     */
    public static boolean isPresent(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    public static boolean isInvalid(Object o) {
        return o == null;
    }

    public static boolean isValid(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isValid(String s) {
        return hasText(s);
    }

    public static boolean isValid(String[] values) {
        return allHaveText(values);
    }

    public static boolean isValid(Object a, Object b) {
        return a != null && b != null;
    }

    public static boolean allNotNull(Object a, Object b) {
        return a != null && b != null;
    }

    /**
     * trim removes leading and trailing characters up to space, so "  " is false and " a " is
     * true.
     */
    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isBlank(String s) {
        return !hasText(s);
    }

    public static boolean isBlankString(String s) {
        return !hasText(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    /**
     * No arguments or a null array gives false. Unlike allHaveText, a whitespace-only value such
     * as " " passes here.
     */
    public static boolean allNotEmpty(String... values) {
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

    public static boolean allHaveText(String[] values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String v : values) {
            if (!hasText(v)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; a null and a non-null value are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * StringBuilder appends a null part as the text "null", so concat("a", null) gives "anull".
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }

    /** 用户与卡的组合键 */
    public static String joinKey(String userId, String cardId) {
        // For example, ("u1","c2") gives "u1_c2", and a null side becomes the text "null".
        return userId + "_" + cardId;
    }

    /** 读 assets 下的文本文件，读不到为 null */
    public static String readAsset(String path) {
        android.content.Context context = com.torderix.go.go.AppContext.get();
        // Without a registered application context there are no assets to open, so the method
        // returns null.
        if (context == null) {
            return null;
        }
        try (java.io.InputStream in = context.getAssets().open(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies the asset in 4 KB chunks until end of stream. Any failure to open or read it,
            // a missing asset included, gives null.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty array gives true here, while the String[] checks return false when the array is
     * empty.
     */
    public static boolean allNotNull(Object[] values) {
        if (values == null) {
            return false;
        }
        for (Object v : values) {
            if (v == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllNotEmpty(String[] values) {
        return allNotEmpty(values);
    }

    /** 页面还在（未结束、未销毁） */
    public static boolean isAlive(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** 非空；数组还要有元素 */
    public static boolean isNotEmpty(Object o) {
        // The overload is chosen by static type. A String typed as String goes to
        // isNotEmpty(String), but a String passed as Object gets only this null check. An empty
        // Object[] gives false.
        if (o instanceof Object[]) {
            return ((Object[]) o).length > 0;
        }
        return o != null;
    }
}
