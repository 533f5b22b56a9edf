/*
 * Two-argument callback with no result; ExecutorChain wraps these for failure handling.
 */
package com.torderix.session.chain.functions;

public interface ExecutorChainConsumer<A, B> {
    void accept(A a, B b);
}
