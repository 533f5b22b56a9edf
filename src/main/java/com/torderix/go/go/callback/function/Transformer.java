/*
 * Generic one-argument function that maps a value of type A to one of type B.
 */
package com.torderix.go.go.callback.function;

public interface Transformer<A, B> {
    B apply(A a);
}
