/*
 * Holds a one-argument mapping interface and an untyped value consumer.
 */
package com.torderix.sdk.core.function;

public class Functions {
    public interface StatusFilter<A, B> {
        B apply(A a);
    }

    public interface Consumer {
        void accept(Object value);
    }
}
