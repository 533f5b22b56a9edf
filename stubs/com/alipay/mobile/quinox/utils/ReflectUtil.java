// Stands in for mPaaS quinox's com.alipay.mobile.quinox.utils.ReflectUtil: read and write declared fields.
package com.alipay.mobile.quinox.utils;

import java.lang.reflect.Field;

public class ReflectUtil {
    public static Object getFieldValue(Class<?> cls, Object target, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static void setFieldValue(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
