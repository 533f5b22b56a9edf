/*
 * Synchronized counter that counts every isOut call, reads included; with max 3, the fourth call
 * onward returns true.
 */
package com.torderix.go.go.sign;

/**
 * 失败计数：isOut 每读一次记一次，超过上限后为真
 */
public class OutFlag {
    private final int max;
    private int count;

    public OutFlag(int max) {
        this.max = max;
    }

    public synchronized boolean isOut() {
        return ++count > max;
    }
}
