/*
 * Immutable pair whose alias fields get the same two values at construction, so any name reads the
 * same data.
 */
package com.torderix.sdk.core.util.result;

/**
 * 二元结果；code/message、value/reason 是 first/second 的别名
 */
public class ResultPair<A, B> {
    public final A first;
    public final B second;
    public final A code;
    public final B message;
    public final A value;
    public final B reason;

    public ResultPair(A first, B second) {
        this.first = first;
        this.second = second;
        this.code = first;
        this.message = second;
        this.value = first;
        this.reason = second;
    }

    @Override
    public String toString() {
        // For example, the queryRule result for no certificate prints as "(2,no cert)".
        return "(" + first + "," + second + ")";
    }
}
