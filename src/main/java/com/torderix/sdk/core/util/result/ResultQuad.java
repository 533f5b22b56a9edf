/*
 * Immutable holder for four values read through public final fields, used for results such as
 * checkAuth's.
 */
package com.torderix.sdk.core.util.result;

/**
 * 四元结果
 */
public class ResultQuad<A, B, C, D> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public ResultQuad(A a, B b, C c, D d) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public String toString() {
        // For example, a passed check might print as "(true,ok,false,false)".
        return "(" + first + "," + second + "," + third + "," + fourth + ")";
    }
}
