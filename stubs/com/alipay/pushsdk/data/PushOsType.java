// Stands in for mPaaS push's com.alipay.pushsdk.data.PushOsType: the vendor channel a token came from.
package com.alipay.pushsdk.data;

public final class PushOsType {
    private final int value;

    private PushOsType(int value) {
        this.value = value;
    }

    public static PushOsType create(int value) {
        return new PushOsType(value);
    }

    public int value() {
        return value;
    }

    @Override
    public String toString() {
        return "PushOsType(" + value + ")";
    }
}
