/*
 * Holds a scan authorization: the rule type recorded into RuleConfig, an expiry time where 0 or
 * less means no expiry, and the per-channel certificates searched by QrCodeAuthHelper.
 */
package com.torderix.go.go.auth;

import java.util.List;

/**
 * 扫码授权结果：发码规则与证书（通道）列表
 */
public class QrCodeAuthInfo {
    private String ruleType;
    private long expireTime;
    private List<CertInfo> certList;

    public String getRuleType() { return ruleType; }
    public void setRuleType(String ruleType) { this.ruleType = ruleType; }
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public List<CertInfo> getCertList() { return certList; }
    public void setCertList(List<CertInfo> certList) { this.certList = certList; }
}
