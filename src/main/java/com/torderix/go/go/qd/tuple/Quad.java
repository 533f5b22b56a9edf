/*
 * Four-value tuple that adds a final fourth value to Triple and prints as
 * (first,second,third,fourth).
 */
package com.torderix.go.go.qd.tuple;

/**
 * 四元组。
 */
public class Quad<A, B, C, D> extends Triple<A, B, C> {
    /**
     * 指定位置元素。
     */
    public final D fourth;

    public Quad(A a, B b, C c, D d) {
        super(a, b, c);
        this.fourth = d;
    }

    @Override
    public String toString() {
        return new StringBuilder("(").
                append(first).append(",").append(second).append(",").
                append(third).append(",").append(fourth).append(")").toString();
    }
}
