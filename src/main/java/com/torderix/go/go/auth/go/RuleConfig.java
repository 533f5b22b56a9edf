/*
 * Singleton map from appId to rule type, filled from scan authorizations and read with a fallback
 * of "01".
 */
package com.torderix.go.go.auth.go;

import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.auth.RequestInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各 appId 的发码类型：01 离线码，02 二次生码。未下发时为 01
 */
public class RuleConfig {
    private static final RuleConfig INSTANCE = new RuleConfig();
    private final Map<String, String> ruleTypes = new ConcurrentHashMap<>();

    public static RuleConfig getInstance() {
        return INSTANCE;
    }

    public void setRuleType(String appId, String ruleType) {
        // A null appId or rule type is ignored, so the previous value for that appId stays in
        // force.
        if (appId != null && ruleType != null) {
            ruleTypes.put(appId, ruleType);
        }
    }

    public void apply(RequestInfo requestInfo, QrCodeAuthInfo info) {
        // Both arguments must be non-null or nothing is recorded.
        if (requestInfo != null && info != null) {
            setRuleType(requestInfo.getAppId(), info.getRuleType());
        }
    }

    public String getRuleType(String appId) {
        String type = appId == null ? null : ruleTypes.get(appId);
        return type == null ? "01" : type;
    }
}
