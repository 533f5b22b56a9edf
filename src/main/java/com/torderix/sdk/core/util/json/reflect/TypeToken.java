/*
 * Reads the type argument an anonymous subclass was declared with: new
 * TypeToken<List<String>>(){}.getType() gives List<String>.
 */
package com.torderix.sdk.core.util.json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 取匿名子类写下的泛型参数类型
 */
public abstract class TypeToken<T> {
    public Type getType() {
        Type t = getClass().getGenericSuperclass();
        // If the direct superclass is not parameterized, this cast throws ClassCastException.
        return ((ParameterizedType) t).getActualTypeArguments()[0];
    }
}
