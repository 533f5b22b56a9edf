/*
 * Read-only sync result with getters only: nothing in these classes assigns the fields, so they
 * keep their defaults, including null lists, unless they are populated from outside, as a JSON
 * parser would do.
 */
package com.torderix.sdk.core.cert;

import java.util.List;

/**
 * 发码规则同步结果
 */
public class RuleResult {
    private String ruleConfig;
    private List<RuleInfo> ruleInfos;

    public String getRuleConfig() { return ruleConfig; }
    public List<RuleInfo> getRuleInfos() { return ruleInfos; }

    /**
     * One rule entry; its fields match the rule fields that CertInfo has setters for, from ruleId
     * through graceSeconds, along with serverTime.
     */
    public static class RuleInfo {
        private String ruleId;
        private String authExpireTime;
        private String flags;
        private int maxCount;
        private String ruleType;
        private String ruleVersion;
        private String serviceScope;
        private long authTime;
        private int onlineSeconds;
        private int offlineSeconds;
        private String serverTime;
        private int graceSeconds;

        public String getRuleId() { return ruleId; }
        public String getAuthExpireTime() { return authExpireTime; }
        public String getFlags() { return flags; }
        public int getMaxCount() { return maxCount; }
        public String getRuleType() { return ruleType; }
        public String getRuleVersion() { return ruleVersion; }
        public String getServiceScope() { return serviceScope; }
        public long getAuthTime() { return authTime; }
        public int getOnlineSeconds() { return onlineSeconds; }
        public int getOfflineSeconds() { return offlineSeconds; }
        public String getServerTime() { return serverTime; }
        public int getGraceSeconds() { return graceSeconds; }
    }
}
