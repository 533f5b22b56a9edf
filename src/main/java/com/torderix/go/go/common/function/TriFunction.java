/*
 * Three-argument function returning a value of type R, the three-input form of Transformer.
 */
package com.torderix.go.go.common.function;

public interface TriFunction<A, B, C, R> {
    R apply(A a, B b, C c);
}
