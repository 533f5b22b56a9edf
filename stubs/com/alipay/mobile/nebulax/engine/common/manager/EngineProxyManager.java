// Stands in for mPaaS NebulaX's ...engine.common.manager.EngineProxyManager: running engines by type and app
// instance. This app runs no NebulaX engine, so none is ever found.
package com.alipay.mobile.nebulax.engine.common.manager;

import com.alipay.mobile.nebulax.engine.api.EngineProxy;

import java.util.HashMap;
import java.util.Map;

public class EngineProxyManager {
    private static final EngineProxyManager INSTANCE = new EngineProxyManager();

    private final Map<String, EngineProxy> proxies = new HashMap<>();

    public static EngineProxyManager getInstance() {
        return INSTANCE;
    }

    public synchronized EngineProxy getEngineProxy(Class<?> engineType, String appInstanceId) {
        return proxies.get(engineType.getName() + "/" + appInstanceId);
    }
}
