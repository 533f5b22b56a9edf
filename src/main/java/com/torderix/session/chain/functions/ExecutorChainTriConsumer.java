/*
 * Three-argument counterpart that ExecutorChain.onResultFailureWithValue wraps for retries.
 */
package com.torderix.session.chain.functions;

public interface ExecutorChainTriConsumer<A, B, C> {
    void accept(A a, B b, C c);
}
