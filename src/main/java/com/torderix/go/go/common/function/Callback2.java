/*
 * Single-argument consumer; the API classes here pass parsed responses and errors through it.
 */
package com.torderix.go.go.common.function;

public interface Callback2<T> {
    void accept(T t);
}
