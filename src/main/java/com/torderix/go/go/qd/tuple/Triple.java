/*
 * Three-value tuple that adds a final third value to the first and second from Pair2, printed as
 * (first,second,third), with null values shown as null.
 */
package com.torderix.go.go.qd.tuple;

/**
 * 三元组。
 */
public class Triple<A, B, C> extends Pair2<A, B> {
    /**
     * 指定位置元素。
     */
    public final C third;

    public Triple(A a, B b, C c) {
        super(a, b);
        this.third = c;
    }

    @Override
    public String toString() {
        return new StringBuilder("(").
                append(first).append(",").append(second).append(",").
                append(third).append(")")
                .toString();
    }
}
