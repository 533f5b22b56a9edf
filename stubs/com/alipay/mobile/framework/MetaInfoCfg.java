// Stands in for mPaaS framework's com.alipay.mobile.framework.MetaInfoCfg: a bundle's list of declared
// applications, services, valves and receivers, keyed by bundle name.
package com.alipay.mobile.framework;

import java.util.List;
import java.util.Map;

public abstract class MetaInfoCfg {
    public abstract void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> map);
}
