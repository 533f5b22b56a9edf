// Stands in for mPaaS framework's com.alipay.mobile.framework.MicroDescription: a bundle's declared component.
package com.alipay.mobile.framework;

public abstract class MicroDescription<T extends MicroDescription<T>> {
    private String className;

    public String getClassName() {
        return className;
    }

    @SuppressWarnings("unchecked")
    public T setClassName(String className) {
        this.className = className;
        return (T) this;
    }
}
