/*
 * Immutable holder for two values; toString prints them as (first,second), for example (a,1).
 */
package com.torderix.go.go.qd.tuple;

/**
 * 二元组。
 */
public class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public String toString() {
        return "(" + first + "," + second + ")";
    }
}
