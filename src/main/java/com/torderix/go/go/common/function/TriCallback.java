/*
 * Three-argument consumer with no return value, for callbacks that report three values at once.
 */
package com.torderix.go.go.common.function;

public interface TriCallback<A, B, C> {
    void accept(A a, B b, C c);
}
