// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.common.NXProxy: one shared instance per service class
// (NXConfigService, EventTracker ...), made on first use.
package com.alipay.mobile.nebulax.common;

import java.util.HashMap;
import java.util.Map;

public class NXProxy {
    private static final Map<Class<?>, Object> proxies = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object proxy = proxies.get(type);
        if (proxy == null) {
            try {
                proxy = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no proxy for " + type.getName(), e);
            }
            proxies.put(type, proxy);
        }
        return type.cast(proxy);
    }
}
