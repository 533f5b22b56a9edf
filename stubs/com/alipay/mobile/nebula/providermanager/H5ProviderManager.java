// Stands in for mPaaS nebula's com.alipay.mobile.nebula.providermanager.H5ProviderManager: providers by name.
package com.alipay.mobile.nebula.providermanager;

import java.util.HashMap;
import java.util.Map;

public class H5ProviderManager {
    private final Map<String, Object> providers = new HashMap<>();

    public synchronized void setProvider(String name, Object provider) {
        providers.put(name, provider);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getProvider(String name) {
        return (T) providers.get(name);
    }
}
