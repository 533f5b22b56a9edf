// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.common.config.NXConfigService: switches pushed from
// the mPaaS console. No console feeds this app, so every key answers its default.
package com.alipay.mobile.nebulax.common.config;

public class NXConfigService {
    public String getConfig(String key, String defaultValue) {
        return defaultValue;
    }
}
