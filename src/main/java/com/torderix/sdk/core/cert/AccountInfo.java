/*
 * Plain holder with getters and setters; ruleConfig is kept as raw text, and certList is a list of
 * CertInfo that stays null until set.
 */
package com.torderix.sdk.core.cert;

import java.util.List;

/**
 * 扫码授权结果：证书列表与规则配置
 */
public class AccountInfo {
    private String ruleConfig;
    private List<CertInfo> certList;

    public String getRuleConfig() { return ruleConfig; }
    public void setRuleConfig(String ruleConfig) { this.ruleConfig = ruleConfig; }
    public List<CertInfo> getCertList() { return certList; }
    public void setCertList(List<CertInfo> certList) { this.certList = certList; }
}
