/*
 * Abstract TypeToken subclass whose capturedType() returns the same generic Type that getType()
 * reports.
 */
package com.torderix.a.a.o.b.c;

import com.torderix.sdk.core.util.json.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 泛型类型捕获（同 TypeToken）
 */
public abstract class TypeCapture<T> extends TypeToken<T> {
    public Type capturedType() {
        return getType();
    }
}
