// Stands in for mPaaS framework's com.alipay.mobile.framework.service.ServiceDescription: interface to implementation.
package com.alipay.mobile.framework.service;

import com.alipay.mobile.framework.MicroDescription;

/**
 * The lazy flag is stored but never read; mPaaS creates non-lazy services at framework start, but
 * this stub makes each one on first lookup.
 */
public class ServiceDescription extends MicroDescription<ServiceDescription> {
    private String interfaceClass;
    private boolean lazy;

    public String getInterfaceClass() {
        return interfaceClass;
    }

    public ServiceDescription setInterfaceClass(String interfaceClass) {
        this.interfaceClass = interfaceClass;
        return this;
    }

    public ServiceDescription setLazy(boolean lazy) {
        this.lazy = lazy;
        return this;
    }
}
