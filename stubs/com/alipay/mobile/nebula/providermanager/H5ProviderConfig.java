// Stands in for mPaaS nebula's com.alipay.mobile.nebula.providermanager.H5ProviderConfig: provider name and class.
package com.alipay.mobile.nebula.providermanager;

public class H5ProviderConfig {
    public final String bundleName;
    public final String className;

    public H5ProviderConfig(String bundleName, String className) {
        this.bundleName = bundleName;
        this.className = className;
    }
}
