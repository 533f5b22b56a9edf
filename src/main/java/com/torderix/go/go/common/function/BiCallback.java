/*
 * Two-argument consumer with no return value, used here for code and message error pairs.
 */
package com.torderix.go.go.common.function;

public interface BiCallback<A, B> {
    void accept(A a, B b);
}
